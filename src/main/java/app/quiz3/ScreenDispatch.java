/*
 * Composable dispatcher that pairs a Function0 with an int and a kind. Kind 0 calls
 * ClockPanelKt.showSettingsPage with the int as its first argument. Kinds 1 to 4 and any other
 * value pass only the action to a fixed composable and feed the int into the changed flags
 * instead.
 */
package app.quiz3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatch implements Function2 {
    public final Function0 action;
    public final int resId;
    public final int kind;

    /**
     * Always sets kind 0. This overload is told apart from the next only by whether the int or the
     * Function0 comes first.
     */
    public ScreenDispatch(int resId, Function0 action, int changed) {
        this.kind = 0;
        this.resId = resId;
        this.action = action;
    }

    public ScreenDispatch(Function0 action, int resId, int kind) {
        this.kind = kind;
        this.action = action;
        this.resId = resId;
    }

    @Override
    public Object invoke(Object first, Object second) {
        O.s_2 composer = (O.s_2) first;
        Integer flags = (Integer) second;
        switch (kind) {
            case 0: {
                flags.getClass();
                // Kind 0 always builds its flags from 49, whatever resId holds.
                int changedFlags = O.b_2.I(49);
                ClockPanelKt.showSettingsPage(resId, action, composer, changedFlags);
                break;
            }
            case 1: {
                flags.intValue();
                // resId is OR-ed with 1 before O.b_2.I, so 0 and 1 both give I(1), and 6 gives
                // I(7).
                int changedFlags = O.b_2.I(resId | 1);
                ComponentsKt.HelpCard(action, composer, changedFlags);
                break;
            }
            case 2: {
                flags.intValue();
                int changedFlags = O.b_2.I(resId | 1);
                QuizComposables.ToggleableSection(action, composer, changedFlags);
                break;
            }
            case 3: {
                flags.intValue();
                int changedFlags = O.b_2.I(resId | 1);
                QuizComposables.ResultCard(action, composer, changedFlags);
                break;
            }
            case 4: {
                flags.intValue();
                int changedFlags = O.b_2.I(resId | 1);
                PuzzleScreens.drawSkipButton(action, composer, changedFlags);
                break;
            }
            // Every kind above 4 and any negative kind land here.
            default: {
                flags.intValue();
                int changedFlags = O.b_2.I(resId | 1);
                ComponentsKt.showActionButton(action, composer, changedFlags);
                break;
            }
        }
        return H3.n_2.a;
    }
}
