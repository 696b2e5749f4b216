/*
 * Stand-in for Compose's SetComposingRegionCommand under its minified name: marks [a, b) of the
 * text (kept inside it) as the composition; an empty region ends the composition.
 */
package P0;


public final class q_2 implements androidx.compose.ui.text.input.EditCommand {
    public final int a;
    public final int b;

    public q_2(int start, int end) {
        this.a = start;
        this.b = end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + a + ", end=" + b + ')';
    }
}
