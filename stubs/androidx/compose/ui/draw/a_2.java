/*
 * Stand-in for Compose's draw modifiers under their minified name: drawBehind blocks draw on the
 * View's Canvas behind its content, drawWithContent blocks over it; drawWithCache builds once and
 * draws behind.
 */
package androidx.compose.ui.draw;

import a0.Mod;
import a0.p_2;

public final class a_2 {
    private a_2() {
    }

    /** drawBehind */
    public static p_2 a(a0.Modifier m, Object block) {
        return Mod.on(m, s -> s.drawBehind.add(block));
    }

    /** drawWithContent */
    public static p_2 b(a0.Modifier m, Object block) {
        return Mod.on(m, s -> s.drawOver.add(block));
    }

    /** drawWithCache */
    public static p_2 c(a0.Modifier m, Object block) {
        return (p_2) m;
    }
}
