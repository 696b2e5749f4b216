/*
 * Holds the state holders, scope and context that MainScreenKt.openAppPicker needs, and replays them
 * as a single parameterless call so the call can be passed around as an action. Instances differ
 * only in variant, which decides the final boolean argument: variant 0 passes false and every
 * other value passes true. The states are stored by reference, so openPanel reads and writes
 * whatever those holders contain when the runner runs, not when it was built.
 */
package app.quiz3;

import android.content.Context;
import app.garden.core.Unit;

public final class QuizBankActionRunner implements W3.a_2 {
    /**
     * Selects the last argument to openPanel; only 0 means false.
     */
    public final int variant;
    public final O.a0_2 state1;
    public final O.a0_2 state2;
    public final O.a0_2 state3;
    public final O.a0_2 state4;
    public final O.a0_2 state5;
    public final O.a0_2 state6;
    public final O.a0_2 state7;
    public final O.a0_2 state8;
    public final O.a0_2 state9;
    public final O.a0_2 state10;
    public final O.a0_2 state11;
    public final O.a0_2 state12;
    public final O.a0_2 state13;
    public final h4.x_2 scope;
    public final O.a0_2 state14;
    public final O.a0_2 state15;
    public final Context context;

    public QuizBankActionRunner(O.a0_2 a1, O.a0_2 a2, O.a0_2 a3, O.a0_2 a4,
                                O.a0_2 a5, O.a0_2 a6, O.a0_2 a7, O.a0_2 a8,
                                O.a0_2 a9, O.a0_2 a10, O.a0_2 a11, O.a0_2 a12,
                                O.a0_2 a13, h4.x_2 cs, O.a0_2 a14, O.a0_2 a15,
                                Context ctx, int v) {
        this.variant = v;
        // Arguments are kept in the order received and forwarded the same way, with scope between
        // state13 and state14 and context last; swapping any two would change which holder
        // openPanel reads.
        state1 = a1; state2 = a2; state3 = a3; state4 = a4; state5 = a5; state6 = a6;
        state7 = a7; state8 = a8; state9 = a9; state10 = a10; state11 = a11; state12 = a12;
        state13 = a13; scope = cs; state14 = a14; state15 = a15; context = ctx;
    }

    @Override
    public final Object b() {
        switch (variant) {
            case 0:
                MainScreenKt.openAppPicker(state1, state2, state3, state4, state5, state6, state7, state8,
                        state9, state10, state11, state12, state13, scope, state14, state15, context, false);
                break;
            // Any variant other than 0, including negative values, takes this branch and passes
            // true.
            default:
                MainScreenKt.openAppPicker(state1, state2, state3, state4, state5, state6, state7, state8,
                        state9, state10, state11, state12, state13, scope, state14, state15, context, true);
                break;
        }
        return Unit.INSTANCE;
    }
}
