/*
 * Forwards input events to observer according to kind. Kind 0 passes field a of a g0.b_2 to
 * observer.c, and every other kind passes t0.r.g(change, false) to observer.e.
 */
package app.background;

public final class DragStartOrMoveForwarder implements W3.c_2 {
    public final int kind;
    public final B0 observer;

    public DragStartOrMoveForwarder(B0 observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object a(Object o) {
        switch (kind) {
            case 0:
                {
                    long offset = ((g0.b_2) o).a;
                    observer.c(offset);
                    break;
                }
            default:
                {
                    t0.s_2 change = (t0.s_2) o;
                    long delta = t0.r.g(change, false);
                    observer.e(delta);
                    // change.a() runs only after observer.e has received the delta.
                    change.a();
                    break;
                }
        }
        return H3.n_2.a;
    }
}
