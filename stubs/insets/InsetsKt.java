/*
 * Stand-in for WindowInsets.safeDrawing and windowInsetsPadding under the name the PIN screens
 * import: there are no window insets under the stand-in (see u.G_2.Insets), so the padding is none.
 */
package insets;

public final class InsetsKt {
    public static u.G_2.Insets safeDrawing(O.Composer composer) {
        return u.G_2.f(composer);
    }

    public static a0.p_2 insetsPadding(a0.Modifier m, Object insets) {
        return (a0.p_2) (m == null ? a0.m_2.a : m);
    }
}
