/*
 * The picker row that allows every app at once.
 */
package app.quiz3;

public final class AllAppsEntry implements AppEntry {
    public static final AllAppsEntry INSTANCE = new AllAppsEntry();

    private AllAppsEntry() {
    }
}
