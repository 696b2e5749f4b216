/*
 * Stand-in for Compose's PaddingKt under its real name: the View's margins or padding, as a_2.
 */
package androidx.compose.foundation.layout;

public final class PaddingKt {
    /** padding(start, top, end, bottom) */
    public static a0.p_2 padding(a0.Modifier m, float start, float top, float end, float bottom) {
        return a_2.j(m, start, top, end, bottom, 0);
    }

    /** padding(horizontal, vertical) with defaults in mask (1 horizontal, 2 vertical) */
    public static a0.p_2 symmetricPadding(a0.Modifier m, float horizontal, float vertical, int mask) {
        return a_2.h(m, horizontal, vertical, mask);
    }
}
