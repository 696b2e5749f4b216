/*
 * Stand-in for Compose's SizeKt under its real name: the View's LayoutParams size and minimum size,
 * as d_2.
 */
package androidx.compose.foundation.layout;

public final class SizeKt {
    /** fillMaxWidth() */
    public static final FillElement FillWholeMaxWidth = d_2.a;
    /** fillMaxSize() */
    public static final FillElement FillWholeMaxSize = d_2.c;

    public static a0.p_2 width(a0.Modifier m, float width) {
        return d_2.l(m, width);
    }

    public static a0.p_2 height(a0.Modifier m, float height) {
        return d_2.d(m, height);
    }

    /** widthIn(min, max) with defaults in mask (1 min, 2 max) */
    public static a0.p_2 widthIn(a0.Modifier m, float min, float max, int mask) {
        return d_2.m(m, min, max, mask);
    }

    /** heightIn(min, max) with defaults in mask (1 min, 2 max) */
    public static a0.p_2 heightIn(a0.Modifier m, float min, float max, int mask) {
        return d_2.f(m, min, max, mask);
    }

    /** wrapContentSize(): Android wraps by default */
    public static a0.p_2 wrapContent(a0.Modifier m) {
        return (a0.p_2) m;
    }
}
