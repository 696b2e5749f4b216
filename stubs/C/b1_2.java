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

    public b1_2(K0.g_2 text) {
        this.b = text;
    }
}
