/*
 * Stand-in for the minified suspend block of Compose's bring-into-view that scrolls a child's
 * rectangle into view (source node, child coordinates, bounds). Views scroll themselves to the
 * focused child, so the block completes at once.
 */
package l4;

public final class e_2 implements W3.e_2 {
    public e_2(Object source, Object layout, Object target, M3.c_2 continuation, int kind) {
    }

    @Override
    public Object f(Object scope, Object continuation) {
        return H3.n_2.a;
    }
}
