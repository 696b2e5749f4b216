/*
 * The home intro's launch effect (kind 2), keyed on whether the intro blocks and on the view
 * model's pending launch: while the intro blocks (a lock, a pending study entry, a study round), an
 * app launch that was still pending is dropped, so it does not start behind the blocking screen.
 */
package app.motion;

import app.sync.HomeViewModel;

public final class VisibilityEffect extends O3.i_2 implements W3.e_2 {
    public final boolean blocked;
    public final HomeViewModel viewModel;
    public final int kind;

    public VisibilityEffect(boolean blocked, HomeViewModel viewModel, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.blocked = blocked;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((VisibilityEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new VisibilityEffect(blocked, viewModel, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (blocked && viewModel.isLaunchPending()) {
            viewModel.launchPending.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
