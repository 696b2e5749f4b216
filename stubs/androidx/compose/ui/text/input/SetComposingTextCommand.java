/*
 * Stand-in for Compose's SetComposingTextCommand (androidx.compose.ui.text.input): like
 * CommitTextCommand, but the text put in becomes the composition.
 */
package androidx.compose.ui.text.input;

public final class SetComposingTextCommand implements EditCommand {
    private K0.g_2 annotatedString;
    private int newCursorPosition;

    public K0.g_2 getAnnotatedString() {
        return annotatedString;
    }

    public int getNewCursorPosition() {
        return newCursorPosition;
    }

    @Override
    public String toString() {
        return "SetComposingTextCommand(text='" + annotatedString.j_3 + "', newCursorPosition=" + newCursorPosition + ')';
    }
}
