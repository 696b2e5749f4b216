/*
 * Draws a single letter, upper-cased, in the label style. Its color is chosen from the stored
 * pressed field and the boolean passed at call time, and its size comes from the stored textSize.
 */
package app.quiz3;

import app.background.TextComposable;
import app.compose.runtime.Composer;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction3;
import app.theme.TextStyles;

public final class UppercaseLabel implements SuspendFunction3 {
    public final char letter;
    public final boolean pressed;
    public final long textSize;

    public UppercaseLabel(char letter, boolean pressed, long textSize) {
        this.letter = letter;
        this.pressed = pressed;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object v1, Object v2, Object v3) {
        boolean flag = (Boolean) v1;
        Composer composer = (Composer) v2;
        int flags = (Integer) v3;
        // When the argument's change bits are unset, the composer is asked whether the boolean
        // changed, adding 4 if it did and 2 if not.
        if ((flags & 6) == 0) {
            int add = composer.changed(flag) ? 4 : 2;
            flags |= add;
        }
        // The second argument is false only when bits 0, 1 and 4 together equal 18; when
        // shouldExecute declines, the group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // Character.toUpperCase maps one char, e.g. 'a' to 'A'; a char with no single-char
            // upper form is returned unchanged.
            String upper = String.valueOf(Character.toUpperCase(letter));
            TextComposable.Text(
                upper, null,
                K0.P_2.a(
                    TextStyles.label,
                    PuzzleScreens.keyColor(pressed, flag),
                    textSize, null,
                    0L, null, 0, 0L, 16777212),
                null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
