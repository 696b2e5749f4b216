/*
 * Stand-in for Compose's PaddingKt under its minified name: padding becomes the View's margins or
 * padding (see a0.Spec).
 */
package androidx.compose.foundation.layout;

import a0.Mod;
import a0.p_2;

public final class a_2 {
    /** padding(paddingValues) */
    public static p_2 a(a0.Modifier m, Object values) {
        if (values instanceof PaddingValues) {
            PaddingValues v = (PaddingValues) values;
            return Mod.on(m, s -> s.pad(v.start, v.top, v.end, v.bottom));
        }
        return (p_2) m;
    }

    /** padding(all) */
    public static p_2 f(a0.Modifier m, float all) {
        return Mod.on(m, s -> s.pad(all, all, all, all));
    }

    /** padding(horizontal, vertical) */
    public static p_2 g(a0.Modifier m, float horizontal, float vertical) {
        return Mod.on(m, s -> s.pad(horizontal, vertical, horizontal, vertical));
    }

    /** padding(horizontal, vertical) with defaults in mask (1 horizontal, 2 vertical) */
    public static p_2 h(a0.Modifier m, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0f : horizontal;
        float v = (mask & 2) != 0 ? 0f : vertical;
        return g(m, h, v);
    }

    /** padding(start, top, end, bottom) */
    public static p_2 i(a0.Modifier m, float start, float top, float end, float bottom) {
        return j(m, start, top, end, bottom, 0);
    }

    /** padding(start, top, end, bottom) with defaults in mask */
    public static p_2 j(a0.Modifier m, float start, float top, float end, float bottom, int mask) {
        float l = (mask & 1) != 0 ? 0f : start;
        float t = (mask & 2) != 0 ? 0f : top;
        float r = (mask & 4) != 0 ? 0f : end;
        float b = (mask & 8) != 0 ? 0f : bottom;
        return Mod.on(m, s -> s.pad(l, t, r, b));
    }

    /** Padding on all four sides as one value. */
    public static final class PaddingValues implements app.ui.Insets {
        public float start;
        public float top;
        public float end;
        public float bottom;
    }

    /** offset(x, y) */
    public static p_2 d(a0.Modifier m, float x, float y) {
        return Mod.on(m, s -> {
            s.offsetX += x;
            s.offsetY += y;
        });
    }

    /** offset(x, y) with defaults in mask */
    public static p_2 e(a0.Modifier m, float x, float y, int mask) {
        return d(m, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }
}
