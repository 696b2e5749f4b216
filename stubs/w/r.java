/*
 * Stand-in for Compose's lazy-list state under its minified name (the prefetch strategy's
 * nested-prefetch function takes one) and its scroll position.
 */
package w;

public class r {
    /** scrollPosition; f is its nearest-range state (the items around the first visible one) */
    public final ScrollPosition e = new ScrollPosition();

    public static final class ScrollPosition {
        public final O.i0_2<c4.g_2> f = new O.i0_2<>(new c4.g_2(0, 0, 1));
    }
}
