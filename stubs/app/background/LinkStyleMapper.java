/*
 * Stand-in for Compose's TextAnnotatorScope.replaceStyle mapping under an invented name: run over
 * every range of an annotated text, it finds the link range (same annotation, start and end) and
 * gives the style range that follows it at the same place the link's merged style. found is the
 * flag that carries "link seen" from one range to the next.
 */
package app.background;

public final class LinkStyleMapper implements W3.c_2 {
    public final X3.p_2 found;
    public final K0.e_2 link;
    public final Object style;

    public LinkStyleMapper(X3.p_2 found, K0.e_2 link, Object style, int kind) {
        this.found = found;
        this.link = link;
        this.style = style;
    }

    @Override
    public Object a(Object value) {
        K0.e_2 range = (K0.e_2) value;
        if (range.a instanceof K0.n_2 && range.b == link.b && range.c == link.c) {
            found.i = true;
        }
        if (found.i && range.a instanceof K0.G_2 && range.b == link.b && range.c == link.c) {
            found.i = false;
            return new K0.e_2(style != null ? style : range.a, range.b, range.c, range.d);
        }
        return range;
    }
}
