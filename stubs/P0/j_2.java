/*
 * Stand-in for Compose's ImeOptions under its minified name: singleLine a, capitalization b,
 * autoCorrect c, keyboardType d, imeAction e and the hint locales f; g is ImeOptions.Default.
 */
package P0;

public final class j_2 {
    public static final j_2 g = new j_2(false, 0, true, 1, 1, R0.b_2.k);

    public final boolean a;
    public final int b;
    public final boolean c;
    public final int d;
    public final int e;
    public final R0.b_2 f;

    public j_2(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, R0.b_2 hintLocales) {
        this.a = singleLine;
        this.b = capitalization;
        this.c = autoCorrect;
        this.d = keyboardType;
        this.e = imeAction;
        this.f = hintLocales;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof j_2)) {
            return false;
        }
        j_2 other = (j_2) o;
        return other.a == a && other.b == b && other.c == c && other.d == d && other.e == e && other.f.equals(f);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d, e, f);
    }
}
