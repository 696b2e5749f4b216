/*
 * Stand-in for Compose's selection Handle enum under the name the text code uses: the cursor
 * handle and the two ends of a selection.
 */
package app.background;

public enum AnswerOutcome {
    Cursor,
    SelectionStart,
    SelectionEnd
}
