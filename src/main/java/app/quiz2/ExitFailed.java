/*
 * ClearExitSession's result when leaving the quiz failed: the cloud cancel failed or the stored
 * session could not be cleared, so the session stays.
 */
package app.quiz2;

public final class ExitFailed {
    public static final ExitFailed INSTANCE = new ExitFailed();

    private ExitFailed() {
    }

    @Override
    public String toString() {
        return "ExitFailed";
    }
}
