/*
 * Layout choices of the home clock panel: whether the panel sits at the end (right) edge instead of
 * the start, and whether the subject chip follows the date (date-chip mode) instead of sitting in
 * a row beside the clock. Both are off until set.
 */
package settings;

public final class LayoutSettings {
    public static final LayoutSettings INSTANCE = new LayoutSettings();
    public static volatile boolean endAligned;
    public static volatile boolean dateChip;

    private LayoutSettings() {
    }

    public static boolean isEndAligned() {
        return endAligned;
    }

    public static boolean showDateChip() {
        return dateChip;
    }
}
