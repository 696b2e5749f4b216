/*
 * ClearExitSession's result when the quiz was left cleanly: no session was stored, or it was
 * cancelled (or refused by the cloud) and cleared locally.
 */
package app.quiz2;

public final class ExitSucceeded {
    public static final ExitSucceeded INSTANCE = new ExitSucceeded();

    private ExitSucceeded() {
    }

    @Override
    public String toString() {
        return "ExitSucceeded";
    }
}
