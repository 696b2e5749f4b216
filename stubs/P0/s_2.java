/*
 * Stand-in for Compose's SetSelectionCommand under its minified name: selects [a, b), both kept
 * inside the text.
 */
package P0;

public final class s_2 implements androidx.compose.ui.text.input.EditCommand {
    public int a;
    public int b;

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + a + ", end=" + b + ')';
    }
}
