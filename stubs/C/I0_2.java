/*
 * Stand-in for Compose's TextFieldKeyInput under its minified name: what a text field's key
 * handler works on. a is the field state, c the current value, d whether
 * it is editable, f the prepared-selection state, g the offset mapping, h the undo
 * manager, i the dead-key combiner, j the key mapping (key event to KeyCommand), k onValueChange.
 * a(commands) applies typed text (CommitTextCommand) in place of the selection and hands the new
 * value to onValueChange.
 */
package C;

import android.view.KeyEvent;

import java.util.List;

public final class I0_2 {
    public final app.background.SessionSnapshot a;
    public final P0.t_2 c;
    public final boolean d;
    public final N.f0_2 f;
    public final app.background.Renderer g;
    public final f1_2 h;
    public final a0_2 i;
    public final KeyMapping j;
    public final W3.c_2 k;

    public I0_2(app.background.SessionSnapshot state, N.Y_2 selectionManager, P0.t_2 value, boolean editable,
            boolean singleLine, N.f0_2 preparedSelectionState, app.background.Renderer offsetMapping, f1_2 undoManager,
            a0_2 deadKeyCombiner, KeyMapping keyMapping, W3.c_2 onValueChange) {
        this.a = state;
        this.c = value;
        this.d = editable;
        this.f = preparedSelectionState;
        this.g = offsetMapping;
        this.h = undoManager;
        this.i = deadKeyCombiner;
        this.j = keyMapping;
        this.k = onValueChange;
    }

    /**
     * The form textFieldKeyInput builds: onValueChange and the IME action last, the key mapping
     * the platform default (none here: the stand-in has no command table, so keys only type).
     */
    public I0_2(app.background.SessionSnapshot state, N.Y_2 selectionManager, P0.t_2 value, boolean editable,
            boolean singleLine, N.f0_2 preparedSelectionState, app.background.Renderer offsetMapping, f1_2 undoManager,
            a0_2 deadKeyCombiner, W3.c_2 onValueChange, int imeAction) {
        this(state, selectionManager, value, editable, singleLine, preparedSelectionState, offsetMapping, undoManager,
                deadKeyCombiner, event -> null, onValueChange);
    }

    /** apply(commands) */
    public void a(List commands) {
        P0.t_2 value = c;
        String text = value.a.j_3;
        long selection = value.b;
        for (Object command : commands) {
            if (command instanceof androidx.compose.ui.text.input.CommitTextCommand) {
                String typed = ((androidx.compose.ui.text.input.CommitTextCommand) command).getText();
                int s = (int) (selection >> 32);
                int t = (int) (selection & 0xffffffffL);
                int start = Math.min(s, t);
                int end = Math.max(s, t);
                text = text.substring(0, start) + typed + text.substring(end);
                selection = K0.F_2.b(start + typed.length(), start + typed.length());
            }
        }
        k.a(new P0.t_2(new K0.g_2(text), selection, null));
    }

    /** KeyMapping: the command a key event stands for, or null. */
    public interface KeyMapping {
        g0_2 a(KeyEvent event);
    }
}
