/*
 * The end-session prompt of the parent centre: armed after the first tap on end-session
 * (EndSessionPending), or the note that the session has ended (SessionEnded).
 */
package app.quiz3;

public abstract class SessionPrompt {
}
