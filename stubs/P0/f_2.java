/*
 * Stand-in for Compose's DeleteSurroundingTextInCodePointsCommand under its minified name: deletes
 * a code points before the selection and b code points after it.
 */
package P0;

public final class f_2 implements androidx.compose.ui.text.input.EditCommand {
    public int a;
    public int b;

    @Override
    public String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + a + ", lengthAfterCursor=" + b + ')';
    }
}
