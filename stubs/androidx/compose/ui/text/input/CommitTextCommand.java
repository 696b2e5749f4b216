/*
 * Stand-in for Compose's CommitTextCommand (androidx.compose.ui.text.input): puts the text where
 * the composition is (else over the selection) and places the cursor by newCursorPosition (> 0:
 * after the text, <= 0: before it).
 */
package androidx.compose.ui.text.input;

public class CommitTextCommand implements EditCommand {
    private final K0.g_2 annotatedString;
    private final int newCursorPosition;

    public CommitTextCommand(K0.g_2 annotatedString, int newCursorPosition) {
        this.annotatedString = annotatedString;
        this.newCursorPosition = newCursorPosition;
    }

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new K0.g_2(text), newCursorPosition);
    }

    public K0.g_2 getAnnotatedString() {
        return annotatedString;
    }

    public String getText() {
        return annotatedString.j_3;
    }

    public int getNewCursorPosition() {
        return newCursorPosition;
    }

    @Override
    public String toString() {
        return "CommitTextCommand(text='" + getText() + "', newCursorPosition=" + newCursorPosition + ')';
    }
}
