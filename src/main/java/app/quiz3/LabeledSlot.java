/*
 * Holds the arguments of PuzzleScreens.drawWordRow, namely a word, font size, color, bold flag,
 * leading and trailing content, a letter list and a gap, and draws the row when the composer
 * invokes it. The incoming flags are checked only for null. What reaches drawWordRow is the stored
 * changedFlags with bit 0 set, plus the stored defaults.
 */
package app.quiz3;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import java.util.List;

public final class LabeledSlot implements SuspendFunction2 {
    public final String word;
    public final float fontSize;
    /**
     * Packed color value, passed to drawWordRow as is.
     */
    public final long color;
    public final boolean bold;
    public final SuspendFunction1 leadingContent;
    public final List letters;
    public final SuspendFunction1 trailingContent;
    public final float gap;
    public final int changedFlags;
    public final int defaults;

    public LabeledSlot(String word, float fontSize, long color, boolean bold,
                       SuspendFunction1 leadingContent, List letters,
                       SuspendFunction1 trailingContent, float gap, int changedFlags, int defaults) {
        this.word = word;
        this.fontSize = fontSize;
        this.color = color;
        this.bold = bold;
        this.leadingContent = leadingContent;
        this.letters = letters;
        this.trailingContent = trailingContent;
        this.gap = gap;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        ((Integer) v2).getClass();
        // E.g. stored changedFlags 6 become 7 before updateChangedFlags.
        int n = ComposerKt.updateChangedFlags(changedFlags | 1);
        PuzzleScreens.drawWordRow(word, fontSize, color, bold, leadingContent, letters,
            trailingContent, gap, composer, n, defaults);
        return Unit.INSTANCE;
    }
}
