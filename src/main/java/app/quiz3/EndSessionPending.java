/*
 * The end-session key was tapped once; a second tap before it clears ends the session.
 */
package app.quiz3;

public final class EndSessionPending extends SessionPrompt {
    public static final EndSessionPending INSTANCE = new EndSessionPending();

    private EndSessionPending() {
    }
}
