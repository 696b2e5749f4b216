/*
 * Stand-in for AsyncTypefaceCache.Key under its minified name: the cache key of one font.
 */
package O0;

public final class e_2 {
    public final C_2 a;

    public e_2(C_2 font) {
        this.a = font;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
