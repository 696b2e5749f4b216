/*
 * Stand-in for the minified suspend block of Compose's bring-into-view that hands the child's
 * rectangle (from the runner) to the parent responder. Views scroll themselves to the focused
 * child, so the block completes at once.
 */
package o;

public final class c_2 implements W3.e_2 {
    public c_2(Object source, Object runner, M3.c_2 continuation, int kind) {
    }

    @Override
    public Object f(Object scope, Object continuation) {
        return H3.n_2.a;
    }
}
