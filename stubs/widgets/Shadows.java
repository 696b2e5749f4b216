/*
 * Stand-in for Modifier.shadow(elevation, shape, clip) under the name the PIN screens import: the
 * stand-in draws no shadows, so the modifier is handed on as it is.
 */
package widgets;

public final class Shadows {
    public static a0.p_2 shadow(a0.Modifier m, float elevation, boolean clip, int mask) {
        return (a0.p_2) (m == null ? a0.m_2.a : m);
    }
}
