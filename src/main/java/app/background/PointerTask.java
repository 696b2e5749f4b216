/*
 * The pointer job of a text field's selection (ScreensaverTask kind 0): detects drag gestures on
 * the pointer scope and reports them to the DragTarget (start at the first position, each move's
 * offset, the end and the cancel). Kind 0 is the only kind its callers build.
 */
package app.background;

public final class PointerTask extends O3.i_2 implements W3.e_2 {
    public final t0.v_2 pointerScope;
    public final DragTarget target;
    public final int kind;

    public PointerTask(t0.v_2 pointerScope, DragTarget target, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.pointerScope = pointerScope;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PointerTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new PointerTask(pointerScope, target, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        W3.c_2 onStart = position -> {
            target.onStart(((g0.b_2) position).a);
            return H3.n_2.a;
        };
        W3.a_2 onEnd = () -> {
            target.onStop();
            return H3.n_2.a;
        };
        W3.a_2 onCancel = () -> {
            target.onCancel();
            return H3.n_2.a;
        };
        W3.e_2 onDrag = (change, delta) -> {
            target.onDrag(((g0.b_2) delta).a);
            return H3.n_2.a;
        };
        return q.z_2.c(pointerScope, onStart, onEnd, onCancel, onDrag, this);
    }
}
