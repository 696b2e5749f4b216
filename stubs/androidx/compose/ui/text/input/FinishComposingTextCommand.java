/*
 * Stand-in for Compose's FinishComposingTextCommand (androidx.compose.ui.text.input): the
 * composition ends, its text stays.
 */
package androidx.compose.ui.text.input;

public final class FinishComposingTextCommand implements EditCommand {
}
