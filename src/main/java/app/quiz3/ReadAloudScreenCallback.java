/*
 * Receives a string key and forwards it, together with every value captured at construction, to
 * MainScreenKt.handleAction, so all command handling lives in that one function. The callback
 * keeps no logic or mutable fields of its own. Its shared state is the set of MutableState
 * holders, passed as objects so that handleCommand reads and writes their current values at call
 * time. flag, extras, monitor, scope and context are fixed for the life of the instance.
 */
package app.quiz3;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ReadAloudScreenCallback implements Function1 {
    public final boolean flag;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final CoroutineScope scope;
    public final MutableState state7;
    public final MutableState state8;
    public final MutableState state9;
    public final MutableState state10;
    public final MutableState state11;
    public final MutableState state12;
    public final Map extras;
    public final f0.s_2 monitor;
    public final MutableState state13;
    public final MutableState state14;
    public final MutableState state15;
    public final MutableState state16;
    public final MutableState state17;
    public final MutableState state18;
    public final MutableState state19;
    public final MutableState state20;
    public final MutableState state21;
    public final MutableState state22;
    public final Context context;

    /**
     * Arguments are stored in the order given and passed on in the same order. Most are
     * MutableState, so a swapped pair still compiles; the order must therefore match the parameter
     * list of handleCommand.
     */
    public ReadAloudScreenCallback(boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, CoroutineScope coroutineScope, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, Map map, f0.s_2 monitor, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21, MutableState mutableState22, Context context) {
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
    public final Object invoke(Object obj) {
        String key = (String) obj;
        // The key is passed to X3.j_2.e under the name "key" before being forwarded.
        X3.j_2.e("key", key);
        // key is appended as the last argument, after the twenty-seven captured values; the result
        // is always Unit.
        MainScreenKt.handleAction(this.flag, this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.scope, this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.extras, this.monitor, this.state13, this.state14, this.state15, this.state16, this.state17, this.state18, this.state19, this.state20, this.state21, this.state22, this.context, key);
        return Unit.INSTANCE;
    }
}
