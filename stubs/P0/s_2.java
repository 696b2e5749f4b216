/*
 * Stand-in for Compose's SetSelectionCommand under its minified name: selects [a, b), both kept
 * inside the text.
 */
package P0;


public final class s_2 implements androidx.compose.ui.text.input.EditCommand {
    public final int a;
    public final int b;

    public s_2(int start, int end) {
        this.a = start;
        this.b = end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + a + ", end=" + b + ')';
    }
}
