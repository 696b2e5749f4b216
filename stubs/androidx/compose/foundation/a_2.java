/*
 * Stand-in for Compose foundation's modifier functions under their minified name: background
 * (a drawn shape behind the View), clickable (an OnClickListener, Enter and D-pad centre) and
 * focusable.
 */
package androidx.compose.foundation;

import a0.Mod;
import a0.p_2;

public final class a_2 {
    /** background(color, shape) */
    public static p_2 b(a0.Modifier m, long color, Object shape) {
        return Mod.on(m, s -> {
            s.background = h0.t_2.argb(color);
            B.d_2.into(shape, s);
            s.inner();
        });
    }

    /** clickable(enabled, onClickLabel, role, onClick) with defaults in mask (1 enabled) */
    public static p_2 e(a0.Modifier m, boolean enabled, String label, Object role, Object onClick, int mask) {
        boolean on = (mask & 1) != 0 || enabled;
        return Mod.on(m, s -> {
            s.onClick = onClick;
            s.clickEnabled = on;
            s.inner();
        });
    }

    /** focusable(enabled) with defaults in mask (1 enabled) */
    public static p_2 i(a0.Modifier m, boolean enabled, int mask) {
        boolean on = (mask & 1) != 0 || enabled;
        return Mod.on(m, s -> s.focusable = on);
    }
}
