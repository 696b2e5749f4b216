/*
 * Stand-in for Compose's SetComposingRegionCommand under its minified name: marks [a, b) of the
 * text (kept inside it) as the composition; an empty region ends the composition.
 */
package P0;

import androidx.compose.ui.text.input.EditingBuffer;

public final class q_2 implements androidx.compose.ui.text.input.EditCommand {
    public final int a;
    public final int b;

    public q_2(int start, int end) {
        this.a = start;
        this.b = end;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        buffer.commitComposition();
        int start = Math.max(0, Math.min(buffer.length(), a));
        int end = Math.max(0, Math.min(buffer.length(), b));
        if (start != end) {
            buffer.setComposition(start, end);
        }
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + a + ", end=" + b + ')';
    }
}
