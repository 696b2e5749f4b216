/*
 * Stand-in for Compose's EditCommand (androidx.compose.ui.text.input): one edit that an input
 * method or a key command applies to a text field's EditingBuffer.
 */
package androidx.compose.ui.text.input;

public interface EditCommand {
}
