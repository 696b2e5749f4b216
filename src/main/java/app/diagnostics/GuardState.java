/*
 * How this launcher holds the Home role: Default when the system resolves HOME to it, Other when
 * another home app answers.
 */
package app.diagnostics;

public enum GuardState {
    Default,
    Other,
}
