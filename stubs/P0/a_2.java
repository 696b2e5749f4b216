/*
 * Stand-in for Compose's CommitTextCommand under its minified name: the same command as
 * androidx.compose.ui.text.input.CommitTextCommand (text, newCursorPosition).
 */
package P0;

public final class a_2 extends androidx.compose.ui.text.input.CommitTextCommand {
    public a_2(String text, int newCursorPosition) {
        super(text, newCursorPosition);
    }
}
