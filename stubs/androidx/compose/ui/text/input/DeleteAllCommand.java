/*
 * Stand-in for Compose's DeleteAllCommand (androidx.compose.ui.text.input): empties the text.
 */
package androidx.compose.ui.text.input;

public final class DeleteAllCommand implements EditCommand {
    @Override
    public void applyTo(EditingBuffer buffer) {
        buffer.replace(0, buffer.length(), "");
    }
}
