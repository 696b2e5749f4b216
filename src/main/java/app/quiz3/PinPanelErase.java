/*
 * Zero-argument action that either removes the last character from a PIN entry state or closes a
 * quiz screen through QuizComposables.dismissAndReset. The constructor decides which. A
 * O.a0_2 fixes mode 7, which reaches the default branch. A W3.a_2 comes with a
 * caller-given mode, and modes 0 through 6 all make the same dismissAndReset call with that
 * function.
 */
package app.quiz3;

import kotlin.Unit;


public final class PinPanelErase extends X3.h_2 implements W3.a_2 {
    public final int mode;
    /**
     * Holds a O.a0_2 for mode 7 and a W3.a_2 for the other constructor; invoke casts it
     * according to mode.
     */
    public final Object target;

    public PinPanelErase(O.a0_2 mutableState) {
        super(0, X3.i_2.class, "erase", "PinPanel$erase(Landroidx/compose/runtime/O.a0_2;)V", 0);
        this.mode = 7;
        this.target = mutableState;
    }

    public PinPanelErase(W3.a_2 function0, int i) {
        super(0, X3.i_2.class, "closeCleanly", "PolicyQuizScreen$closeCleanly(Lkotlin/jvm/functions/Function0;)V", 0);
        this.mode = i;
        this.target = function0;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                QuizComposables.dismissAndReset((W3.a_2) this.target);
                return Unit.INSTANCE;
            case 1:
                QuizComposables.dismissAndReset((W3.a_2) this.target);
                return Unit.INSTANCE;
            case 2:
                QuizComposables.dismissAndReset((W3.a_2) this.target);
                return Unit.INSTANCE;
            case 3:
                QuizComposables.dismissAndReset((W3.a_2) this.target);
                return Unit.INSTANCE;
            case 4:
                QuizComposables.dismissAndReset((W3.a_2) this.target);
                return Unit.INSTANCE;
            case 5:
                QuizComposables.dismissAndReset((W3.a_2) this.target);
                return Unit.INSTANCE;
            case 6:
                QuizComposables.dismissAndReset((W3.a_2) this.target);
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
