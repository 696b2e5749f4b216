/*
 * Stand-in for Compose's focus modifier functions under their minified name: focusRequester
 * registers the View with the requester, onFocusChanged becomes an OnFocusChangeListener,
 * focusProperties is applied once to a properties object (canFocus becomes View.setFocusable).
 */
package androidx.compose.ui.focus;

import a0.Mod;
import a0.p_2;

public final class a_2 {
    /** focusProperties */
    public static p_2 a(a0.Modifier m, Object scope) {
        return Mod.on(m, s -> {
            f0.m_2 props = new f0.m_2();
            O.Fn.call(scope, props);
            if (props.canFocus != null) {
                s.focusable = props.canFocus;
            }
        });
    }

    /** focusRequester */
    public static p_2 b(a0.Modifier m, FocusRequester requester) {
        return Mod.on(m, s -> s.focusRequesters.add(requester));
    }

    /** onFocusChanged */
    public static p_2 c(a0.Modifier m, Object onFocusChanged) {
        return Mod.on(m, s -> s.focusCallbacks.add(onFocusChanged));
    }
}
