/*
 * Whether the extra content sources are on, as the parent centre toggles them: the web admin's
 * source visibility (VisibilityStore, on until a parent turns it off), so a change in either shows
 * in the other; setEnabled returns whether the write stood, and the screen keeps its old switch
 * value when it did not.
 */
package app.lock;

public final class SourcePrefs {
    public static final SourcePrefs INSTANCE = new SourcePrefs();

    private SourcePrefs() {
    }

    public static boolean isEnabled() {
        return app.policy4.VisibilityStore.isVisible();
    }

    public static boolean setEnabled(boolean enabled) {
        return app.policy4.VisibilityStore.setVisible(enabled);
    }
}
