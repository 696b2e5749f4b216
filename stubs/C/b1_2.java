/*
 * Stand-in for Compose's TextLinkScope under its minified name: a holds the text's layout result
 * (K0.L_2, null until laid out), b the annotated text, c the style transforms (functions of a
 * C.y0_2) that the link components add and remove while they are composed.
 */
package C;

public final class b1_2 {
    public final O.i0_2<Object> a = new O.i0_2<>(null);
    public K0.g_2 b;
    public final Y.r<Object> c = new Y.r<>();

    /**
     * The link range cut to the laid-out text: null when it starts past the end of the text (or
     * no layout input is known), else the range with its end at most the text's length.
     */
    public static K0.e_2 c(K0.e_2 range, K0.L_2 layout) {
        if (layout.a == null) {
            return null;
        }
        int last = layout.a.a.j_3.length();
        if (range.b >= last) {
            return null;
        }
        return new K0.e_2(range.a, range.b, Math.min(range.c, last), range.d);
    }
}
