/*
 * Stand-in for Compose's Constraints helpers under their minified name. The stand-in packs
 * constraints its own way: maximum width in the high 32 bits, maximum height in the low 32 bits,
 * minimums zero; Integer.MAX_VALUE means unbounded.
 */
package W0;

public final class a_2 {
    public final long a;

    public a_2(long value) {
        this.a = value;
    }

    public static long make(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ((long) maxWidth << 32) | ((long) maxHeight & 0xFFFFFFFFL);
    }

    /** copy(minWidth, maxWidth, minHeight, maxHeight) with defaults in mask */
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask, long c) {
        int mw = (mask & 2) != 0 ? h(c) : maxWidth;
        int mh = (mask & 8) != 0 ? g(c) : maxHeight;
        return make(minWidth, mw, minHeight, mh);
    }

    /** hasBoundedHeight */
    public static boolean c(long c) {
        return g(c) != Integer.MAX_VALUE;
    }

    /** hasBoundedWidth */
    public static boolean d(long c) {
        return h(c) != Integer.MAX_VALUE;
    }

    /** maxHeight */
    public static int g(long c) {
        return (int) c;
    }

    /** maxWidth */
    public static int h(long c) {
        return (int) (c >> 32);
    }
}
