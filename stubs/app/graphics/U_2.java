/*
 * Stand-in for Compose's TransformOrigin (boxed) under the minified name the home screen's
 * transitions use: a holds the packed pivot fractions (x in the high 32 bits, as h0.p_2.h packs
 * them); b is TransformOrigin.Center.
 */
package app.graphics;

public final class U_2 {
    /** TransformOrigin.Center */
    public static final long b = h0.p_2.h(0.5f, 0.5f);

    public final long a;

    public U_2(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof U_2 && ((U_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
