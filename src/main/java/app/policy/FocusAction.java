package app.policy;

/**
 * Lists the three stages a focus event can report: start, progress and end.
 */
public enum FocusAction {
    START,
    PROGRESS,
    END
}
