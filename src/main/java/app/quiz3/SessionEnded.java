/*
 * The current session was ended from the parent centre.
 */
package app.quiz3;

public final class SessionEnded extends SessionPrompt {
    public static final SessionEnded INSTANCE = new SessionEnded();

    private SessionEnded() {
    }
}
