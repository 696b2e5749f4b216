/*
 * Zero-argument action that either removes the last character from a PIN entry state or closes a
 * quiz screen through QuizComposables.dismissAndReset. The constructor decides which. A
 * O.a0_2 fixes mode 7, which reaches the default branch. A Function0 comes with a
 * caller-given mode, and modes 0 through 6 all make the same dismissAndReset call with that
 * function.
 */
package app.quiz3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinPanelErase extends X3.h_2 implements Function0 {
    public final int mode;
    /**
     * Holds a O.a0_2 for mode 7 and a Function0 for the other constructor; invoke casts it
     * according to mode.
     */
    public final Object target;

    public PinPanelErase(O.a0_2 mutableState) {
        super(0, X3.i_2.class, "erase", "PinPanel$erase(Landroidx/compose/runtime/O.a0_2;)V", 0);
        this.mode = 7;
        this.target = mutableState;
    }

    public PinPanelErase(Function0 function0, int i) {
        super(0, X3.i_2.class, "closeCleanly", "PolicyQuizScreen$closeCleanly(Lkotlin/jvm/functions/Function0;)V", 0);
        this.mode = i;
        this.target = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                QuizComposables.dismissAndReset((Function0) this.target);
                return Unit.INSTANCE;
            case 1:
                QuizComposables.dismissAndReset((Function0) this.target);
                return Unit.INSTANCE;
            case 2:
                QuizComposables.dismissAndReset((Function0) this.target);
                return Unit.INSTANCE;
            case 3:
                QuizComposables.dismissAndReset((Function0) this.target);
                return Unit.INSTANCE;
            case 4:
                QuizComposables.dismissAndReset((Function0) this.target);
                return Unit.INSTANCE;
            case 5:
                QuizComposables.dismissAndReset((Function0) this.target);
                return Unit.INSTANCE;
            case 6:
                QuizComposables.dismissAndReset((Function0) this.target);
                return Unit.INSTANCE;
            default:
                // erase the last entered character
                O.a0_2 mutableState = (O.a0_2) this.target;
                // The result of f4.h_2.t0(1, ...) replaces the stored string, so readers of the
                // state see the shorter entry. The cast expects the state to hold a String.
                mutableState.setValue(f4.h_2.t0(1, (String) mutableState.getValue()));
                return Unit.INSTANCE;
        }
    }
}
