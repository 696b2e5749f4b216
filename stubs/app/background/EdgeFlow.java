/*
 * Stand-in for Compose's text field HandleState under an invented name: which handles a text
 * field shows (none, the selection handles, or the cursor handle).
 */
package app.background;

public enum EdgeFlow {
    None,
    Selection,
    Cursor
}
