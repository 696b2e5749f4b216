/*
 * Receives a string key and forwards it, together with every value captured at construction, to
 * MainScreenKt.handleAction, so all command handling lives in that one function. The callback
 * keeps no logic or mutable fields of its own. Its shared state is the set of O.a0_2
 * holders, passed as objects so that handleCommand reads and writes their current values at call
 * time. flag, extras, monitor, scope and context are fixed for the life of the instance.
 */
package app.quiz3;

import android.content.Context;
import java.util.Map;
import kotlin.Unit;

public final class ReadAloudScreenCallback implements W3.c_2 {
    public final boolean flag;
    public final O.a0_2 state1;
    public final O.a0_2 state2;
    public final O.a0_2 state3;
    public final O.a0_2 state4;
    public final O.a0_2 state5;
    public final O.a0_2 state6;
    public final h4.x_2 scope;
    public final O.a0_2 state7;
    public final O.a0_2 state8;
    public final O.a0_2 state9;
    public final O.a0_2 state10;
    public final O.a0_2 state11;
    public final O.a0_2 state12;
    public final Map extras;
    public final f0.s_2 monitor;
    public final O.a0_2 state13;
    public final O.a0_2 state14;
    public final O.a0_2 state15;
    public final O.a0_2 state16;
    public final O.a0_2 state17;
    public final O.a0_2 state18;
    public final O.a0_2 state19;
    public final O.a0_2 state20;
    public final O.a0_2 state21;
    public final O.a0_2 state22;
    public final Context context;

    /**
     * Arguments are stored in the order given and passed on in the same order. Most are
     * O.a0_2, so a swapped pair still compiles; the order must therefore match the parameter
     * list of handleCommand.
     */
    public ReadAloudScreenCallback(boolean z, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, h4.x_2 coroutineScope, O.a0_2 mutableState7, O.a0_2 mutableState8, O.a0_2 mutableState9, O.a0_2 mutableState10, O.a0_2 mutableState11, O.a0_2 mutableState12, Map map, f0.s_2 monitor, O.a0_2 mutableState13, O.a0_2 mutableState14, O.a0_2 mutableState15, O.a0_2 mutableState16, O.a0_2 mutableState17, O.a0_2 mutableState18, O.a0_2 mutableState19, O.a0_2 mutableState20, O.a0_2 mutableState21, O.a0_2 mutableState22, Context context) {
        this.flag = z;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
        this.state6 = mutableState6;
        this.scope = coroutineScope;
        this.state7 = mutableState7;
        this.state8 = mutableState8;
        this.state9 = mutableState9;
        this.state10 = mutableState10;
        this.state11 = mutableState11;
        this.state12 = mutableState12;
        this.extras = map;
        this.monitor = monitor;
        this.state13 = mutableState13;
        this.state14 = mutableState14;
        this.state15 = mutableState15;
        this.state16 = mutableState16;
        this.state17 = mutableState17;
        this.state18 = mutableState18;
        this.state19 = mutableState19;
        this.state20 = mutableState20;
        this.state21 = mutableState21;
        this.state22 = mutableState22;
        this.context = context;
    }

    @Override
    public final Object a(Object obj) {
        String key = (String) obj;
        // The key is passed to X3.j_2.e under the name "key" before being forwarded.
        X3.j_2.e("key", key);
        // key is appended as the last argument, after the twenty-seven captured values; the result
        // is always Unit.
        MainScreenKt.handleAction(this.flag, this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.scope, this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.extras, this.monitor, this.state13, this.state14, this.state15, this.state16, this.state17, this.state18, this.state19, this.state20, this.state21, this.state22, this.context, key);
        return Unit.INSTANCE;
    }
}
