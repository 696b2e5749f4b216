/*
 * Scrolls a list one step for a D-pad press: kind 0 up, kind 1 down, by step pixels, kept inside
 * 0 .. the list's largest scroll value.
 */
package app.quiz3;

public final class ScrollStepTask extends O3.i_2 implements W3.e_2 {
    public final o.g0_2 listState;
    public final float step;
    public final int kind;

    public ScrollStepTask(o.g0_2 listState, float step, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.listState = listState;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ScrollStepTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new ScrollStepTask(listState, step, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        int delta = Math.round(kind == 0 ? -step : step);
        listState.a.i(Math.max(0, Math.min(listState.d.h(), listState.a.h() + delta)));
        return H3.n_2.a;
    }
}
