/*
 * A position callback (onGloballyPositioned) chosen by kind. Kind 1 reports where a popup's panel
 * now stands on screen: it hands the panel's bounds in the window to the callback it was built
 * around.
 */
package app.callbacks;

import app.garden.funcs.SuspendFunction1;

public final class LayoutCallback implements SuspendFunction1 {
    public final SuspendFunction1 callback;

    public LayoutCallback(SuspendFunction1 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object coordinates) {
        g0.c_2 bounds = coordinates instanceof x0.v_2 ? ((x0.v_2) coordinates).boundsInWindow() : g0.c_2.e;
        this.callback.invoke(bounds);
        return H3.n_2.a;
    }
}
