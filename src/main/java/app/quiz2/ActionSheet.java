/*
 * State of an action sheet after its action: Cleared, or FailedWithCode with the error code.
 */
package app.quiz2;

public interface ActionSheet extends SessionState {
}
