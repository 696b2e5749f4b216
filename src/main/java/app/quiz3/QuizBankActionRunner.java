/*
 * Holds the state holders, scope and context that MainScreenKt.openAppPicker needs, and replays them
 * as a single parameterless call so the call can be passed around as an action. Instances differ
 * only in variant, which decides the final boolean argument: variant 0 passes false and every
 * other value passes true. The states are stored by reference, so openPanel reads and writes
 * whatever those holders contain when the runner runs, not when it was built.
 */
package app.quiz3;

import android.content.Context;
import app.compose.runtime.MutableState;
import app.coroutines.CoroutineScope;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction0;

public final class QuizBankActionRunner implements SuspendFunction0 {
    /**
     * Selects the last argument to openPanel; only 0 means false.
     */
    public final int variant;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final MutableState state7;
    public final MutableState state8;
    public final MutableState state9;
    public final MutableState state10;
    public final MutableState state11;
    public final MutableState state12;
    public final MutableState state13;
    public final CoroutineScope scope;
    public final MutableState state14;
    public final MutableState state15;
    public final Context context;

    public QuizBankActionRunner(MutableState a1, MutableState a2, MutableState a3, MutableState a4,
                                MutableState a5, MutableState a6, MutableState a7, MutableState a8,
                                MutableState a9, MutableState a10, MutableState a11, MutableState a12,
                                MutableState a13, CoroutineScope cs, MutableState a14, MutableState a15,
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
    public final Object invoke() {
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
