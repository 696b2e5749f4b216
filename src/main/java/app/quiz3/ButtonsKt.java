/*
 * Small shared pieces of the parent screens' buttons and lists: the move of a highlight through a
 * list of picker rows by a D-pad step.
 */
package app.quiz3;

public final class ButtonsKt {
    /** Rows per line of the app picker; the picker is a single column. */
    public static final int PICKER_COLUMNS = 1;

    private ButtonsKt() {
    }

    /**
     * The index after a D-pad step of dx columns and dy rows, kept inside 0 .. size - 1; an empty
     * list keeps index 0.
     */
    public static int moveGridIndex(int index, int size, int dx, int dy) {
        if (size <= 0) {
            return 0;
        }
        int target = index + dx + dy * PICKER_COLUMNS;
        return Math.max(0, Math.min(size - 1, target));
    }
}
