/*
 * Stand-in for Compose's key input modifiers under their minified name: onKeyEvent (a) and
 * onPreviewKeyEvent (b) become the View's OnKeyListener, which hands the Android KeyEvent in a
 * r0.b_2 to the project's handler and consumes the key when the handler returns true.
 */
package androidx.compose.ui.input.key;

import a0.Mod;
import a0.p_2;

public final class a_2 {
    /** onKeyEvent */
    public static p_2 a(a0.Modifier m, Object onKeyEvent) {
        return Mod.on(m, s -> s.keyHandlers.add(onKeyEvent));
    }

    /** onPreviewKeyEvent */
    public static p_2 b(a0.Modifier m, Object onPreviewKeyEvent) {
        return Mod.on(m, s -> s.previewKeyHandlers.add(onPreviewKeyEvent));
    }
}
