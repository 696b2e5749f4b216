/*
 * Stand-in for Compose's DeleteSurroundingTextInCodePointsCommand under its minified name: deletes
 * a code points before the selection and b code points after it.
 */
package P0;

import androidx.compose.ui.text.input.EditingBuffer;

public final class f_2 implements androidx.compose.ui.text.input.EditCommand {
    public final int a;
    public final int b;

    public f_2(int lengthBeforeCursor, int lengthAfterCursor) {
        this.a = lengthBeforeCursor;
        this.b = lengthAfterCursor;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        int selStart = Math.min(buffer.selectionStart, buffer.selectionEnd);
        int selEnd = Math.max(buffer.selectionStart, buffer.selectionEnd);
        int after = selEnd;
        for (int i = 0; i < b && after < buffer.length(); i++) {
            after += Character.charCount(buffer.text.codePointAt(after));
        }
        int before = selStart;
        for (int i = 0; i < a && before > 0; i++) {
            before -= Character.charCount(buffer.text.codePointBefore(before));
        }
        buffer.delete(selEnd, after);
        buffer.delete(before, selStart);
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + a + ", lengthAfterCursor=" + b + ')';
    }
}
