/*
 * Composable lambda that draws the letter answer board with PuzzleScreens.drawAnswerBoard. It uses
 * the slots, column count, items, modifier, enabled and hint flags, and the letter callback
 * captured at construction. Both values of mode lead to the same call.
 */
package app.quiz3;

import app.quiz2.LetterSlots;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuizSectionContent2 implements Function2 {
    public final int mode;
    public final LetterSlots slots;
    public final int columns;
    public final List items;
    public final a0.p_2 modifier;
    public final boolean enabled;
    public final boolean hintVisible;
    public final Function1 onLetter;

    /**
     * mode is taken from the last argument, n.
     */
    public QuizSectionContent2(LetterSlots slots, int columns, List items, a0.p_2 modifier, boolean enabled, boolean hintVisible, Function1 onLetter, int changed, int n) {
        this.mode = n;
        this.slots = slots;
        this.columns = columns;
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.hintVisible = hintVisible;
        this.onLetter = onLetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                O.s_2 $composer = (O.s_2) obj;
                ((Number) obj2).intValue();
                PuzzleScreens.drawAnswerBoard(this.slots, this.columns, this.items, this.modifier, this.enabled, this.hintVisible, this.onLetter, $composer, O.b_2.I(1));
                return Unit.INSTANCE;
            default:
                O.s_2 $composer2 = (O.s_2) obj;
                ((Number) obj2).intValue();
                PuzzleScreens.drawAnswerBoard(this.slots, this.columns, this.items, this.modifier, this.enabled, this.hintVisible, this.onLetter, $composer2, O.b_2.I(1));
                return Unit.INSTANCE;
        }
    }
}
