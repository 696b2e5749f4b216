/*
 * Stand-in for Compose's TypefaceRequest under its minified name: family a, weight b, style c
 * (0 normal, 1 italic), synthesis d (bits: 1 weight, 2 style) and the loader's cache key e.
 */
package O0;

public final class F_2 {
    public final j_2 a;
    public final x_2 b;
    public final int c;
    public final int d;
    public final Object e;

    public F_2(j_2 fontFamily, x_2 fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.a = fontFamily;
        this.b = fontWeight;
        this.c = fontStyle;
        this.d = fontSynthesis;
        this.e = resourceLoaderCacheKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof F_2)) {
            return false;
        }
        F_2 other = (F_2) o;
        return java.util.Objects.equals(a, other.a) && java.util.Objects.equals(b, other.b) && c == other.c && d == other.d
                && java.util.Objects.equals(e, other.e);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d, e);
    }
}
