/*
 * Stand-in for Compose's EditingBuffer (androidx.compose.ui.text.input): a text field's text, its
 * selection and its composition (-1 when none) while edit commands work on it; built from a
 * TextFieldValue (P0.t_2) and turned back into one.
 */
package androidx.compose.ui.text.input;

import java.util.List;

public final class EditingBuffer {
    public final StringBuilder text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(P0.t_2 value) {
        text = new StringBuilder(value.a.j_3);
        selectionStart = K0.O_2.start(value.b);
        selectionEnd = K0.O_2.end(value.b);
        if (value.c != null) {
            setComposition(K0.O_2.start(value.c.a), K0.O_2.end(value.c.a));
        }
    }

    /** Applies the commands in order to value and returns the result. */
    public static P0.t_2 apply(P0.t_2 value, List<? extends EditCommand> commands) {
        EditingBuffer buffer = new EditingBuffer(value);
        for (EditCommand command : commands) {
            command.applyTo(buffer);
        }
        return buffer.toValue();
    }

    public P0.t_2 toValue() {
        K0.O_2 composition = hasComposition() ? new K0.O_2(K0.F_2.b(compositionStart, compositionEnd)) : null;
        return new P0.t_2(new K0.g_2(text.toString()), K0.F_2.b(selectionStart, selectionEnd), composition);
    }

    public int length() {
        return text.length();
    }

    public boolean hasComposition() {
        return compositionStart != -1;
    }

    public void commitComposition() {
        compositionStart = -1;
        compositionEnd = -1;
    }

    public void setComposition(int start, int end) {
        compositionStart = Math.min(start, end);
        compositionEnd = Math.max(start, end);
    }

    public void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
    }

    public void setCursor(int cursor) {
        setSelection(cursor, cursor);
    }

    /** Replaces [start, end) with s; the cursor lands after s and the composition ends. */
    public void replace(int start, int end, String s) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        text.replace(min, max, s);
        setCursor(min + s.length());
        commitComposition();
    }

    /** Deletes [start, end), moving the selection and composition to what is left. */
    public void delete(int start, int end) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        text.delete(min, max);
        selectionStart = shift(selectionStart, min, max);
        selectionEnd = shift(selectionEnd, min, max);
        if (hasComposition()) {
            compositionStart = shift(compositionStart, min, max);
            compositionEnd = shift(compositionEnd, min, max);
            if (compositionStart == compositionEnd) {
                commitComposition();
            }
        }
    }

    private static int shift(int offset, int start, int end) {
        return offset <= start ? offset : offset >= end ? offset - (end - start) : start;
    }

    /** Puts text where the composition is, else over the selection (CommitText and SetComposingText). */
    void insert(String s, int newCursorPosition, boolean composing) {
        int start;
        if (hasComposition()) {
            start = compositionStart;
            replace(compositionStart, compositionEnd, s);
        } else {
            start = Math.min(selectionStart, selectionEnd);
            replace(selectionStart, selectionEnd, s);
        }
        if (composing && !s.isEmpty()) {
            setComposition(start, start + s.length());
        }
        int cursor = newCursorPosition > 0 ? start + s.length() + newCursorPosition - 1 : start + newCursorPosition;
        setCursor(Math.max(0, Math.min(length(), cursor)));
    }
}
