/*
 * Stand-in for Compose's MutatePriority under its minified name: how urgent a mutation of a
 * shared scroll or drag state is; a newer mutation of the same or higher priority cancels the
 * one running.
 */
package o;

public enum Q_2 {
    Default,
    UserInput,
    PreventUserInput
}
