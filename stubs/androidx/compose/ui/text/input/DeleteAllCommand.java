/*
 * Stand-in for Compose's DeleteAllCommand (androidx.compose.ui.text.input): empties the text.
 */
package androidx.compose.ui.text.input;

public final class DeleteAllCommand implements EditCommand {
}
