/*
 * Stand-in for a merged Compose lambda under its minified name. Kind 10 is FocusableNode's read of
 * the pinnable container (LocalPinnableContainer) into ref; the stand-in composes lists whole and
 * provides none, so ref is left empty.
 */
package app.quiz3;

public final class d6 implements W3.a_2 {
    public final X3.t_2 ref;

    public d6(X3.t_2 ref, int kind, Object node) {
        this.ref = ref;
    }

    @Override
    public Object b() {
        ref.j = null;
        return H3.n_2.a;
    }
}
