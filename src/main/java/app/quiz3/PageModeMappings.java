/*
 * Builds two ordinal-indexed int tables once, when the class initializes; ordinals that are not
 * listed stay 0.
 */
package app.quiz3;

import quiz.PageMode;

// Ordinal lookup tables used by switches on PageMode and lifecycle events.
public abstract class PageModeMappings {
    public static final int[] $SwitchMap$app$quiz3$PageMode;

    static {
        int[] modeMap = new int[PageMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        // eventMap sends ON_START to 1, ON_STOP to 2 and every other lifecycle event to 0; the
        // public field stores modeMap instead.
        int[] eventMap = new int[androidx.lifecycle.n_2.values().length];
        try {
            eventMap[androidx.lifecycle.n_2.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[androidx.lifecycle.n_2.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quiz3$PageMode = modeMap;
    }
}
