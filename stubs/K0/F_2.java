/*
 * Stand-in for text helpers under their minified name: TextRange packing and resolving a style's
 * defaults.
 */
package K0;

public final class F_2 {
    /** TextRange(start, end) */
    public static long b(int start, int end) {
        return ((long) start << 32) | ((long) end & 0xFFFFFFFFL);
    }

    /** resolveDefaults(style, layoutDirection) */
    public static P_2 j(P_2 style, Object direction) {
        return style;
    }
}
