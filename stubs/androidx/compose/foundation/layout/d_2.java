/*
 * Stand-in for Compose's SizeKt (size, width, height, fillMax*, widthIn, heightIn) under its
 * minified name: the View's LayoutParams size and minimum size.
 */
package androidx.compose.foundation.layout;

import a0.Mod;
import a0.p_2;

public final class d_2 {
    /** fillMaxWidth */
    public static final FillElement a = new FillElement(1, 1f);
    /** fillMaxHeight */
    public static final FillElement b = new FillElement(0, 1f);
    /** fillMaxSize */
    public static final FillElement c = new FillElement(2, 1f);

    /** fillMaxHeight(modifier) */
    public static p_2 a(a0.Modifier m) {
        return m.d(b);
    }

    /** fillMaxSize(modifier) */
    public static p_2 b(a0.Modifier m) {
        return m.d(c);
    }

    /** fillMaxWidth(modifier) */
    public static p_2 c(a0.Modifier m) {
        return m.d(a);
    }

    /** height */
    public static p_2 d(a0.Modifier m, float height) {
        return Mod.on(m, s -> s.size(Float.NaN, height));
    }

    /** heightIn(min, max) */
    public static p_2 f(a0.Modifier m, float min, float max, int mask) {
        float lo = (mask & 1) != 0 ? 0f : min;
        return Mod.on(m, s -> {
            if (lo > 0) {
                s.minHeight = Math.max(s.minHeight, lo);
            }
        });
    }

    /** defaultMinSize(minWidth) with defaults in mask */
    public static p_2 g(a0.Modifier m, float minWidth, int mask) {
        return Mod.on(m, s -> s.minWidth = Math.max(s.minWidth, minWidth));
    }

    /** size(size) */
    public static p_2 i(a0.Modifier m, float size) {
        return Mod.on(m, s -> s.size(size, size));
    }

    /** size(width, height) */
    public static p_2 j(a0.Modifier m, float width, float height) {
        return Mod.on(m, s -> s.size(width, height));
    }

    /** width */
    public static p_2 l(a0.Modifier m, float width) {
        return Mod.on(m, s -> s.size(width, Float.NaN));
    }

    /** widthIn(min, max) */
    public static p_2 m(a0.Modifier m, float min, float max, int mask) {
        float lo = (mask & 1) != 0 ? 0f : min;
        return Mod.on(m, s -> {
            if (lo > 0) {
                s.minWidth = Math.max(s.minWidth, lo);
            }
        });
    }
}
