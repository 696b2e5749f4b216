/*
 * Stand-in for Compose's SetComposingRegionCommand under its minified name: marks [a, b) of the
 * text (kept inside it) as the composition; an empty region ends the composition.
 */
package P0;

public final class q_2 implements androidx.compose.ui.text.input.EditCommand {
    public int a;
    public int b;

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + a + ", end=" + b + ')';
    }
}
