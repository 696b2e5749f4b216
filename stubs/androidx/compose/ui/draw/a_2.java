/*
 * Stand-in for Compose's draw modifiers under their minified name: drawBehind blocks draw on the
 * View's Canvas behind its content, drawWithContent blocks over it; drawWithCache builds its draw
 * and draws it behind.
 */
package androidx.compose.ui.draw;

import a0.Mod;
import a0.p_2;

public final class a_2 {
    /** drawBehind */
    public static p_2 a(a0.Modifier m, Object block) {
        return Mod.on(m, s -> s.drawBehind.add(block));
    }

    /**
     * drawWithCache: the block builds its draw from a cache scope (e0.d_2) of the area's size and
     * density each time the View draws, and what it returns (onDrawBehind) draws behind the content.
     */
    public static p_2 b(a0.Modifier m, Object block) {
        W3.c_2 cached = scope -> {
            j0.d_2 draw = (j0.d_2) scope;
            Object result = O.Fn.call(block, new e0.d_2(draw.d(), draw.density));
            if (result instanceof e0.d_2.DrawResult) {
                O.Fn.call(((e0.d_2.DrawResult) result).block, draw);
            }
            return H3.n_2.a;
        };
        return Mod.on(m, s -> s.drawBehind.add(cached));
    }

    /** drawWithContent */
    public static p_2 c(a0.Modifier m, Object block) {
        return Mod.on(m, s -> s.drawOver.add(block));
    }
}
