/*
 * Stand-in for Compose's text Handle enum under its minified name: the cursor handle and the two
 * selection handles a drag can hold.
 */
package C;

public enum b0_2 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
