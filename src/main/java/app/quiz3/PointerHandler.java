/*
 * Handles pointer input by passing a ProgressOverlayDrawer, built from the enabled flag and tap
 * callback, to `q.A0_2.d` together with the pointer scope.
 */
package app.quiz3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import H3.Unit;
import N3.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final W3.a_2 onTap;

    public PointerHandler(boolean z, W3.a_2 function0) {
        this.enabled = z;
        this.onTap = function0;
    }

    @Override
    public final Object invoke(t0.v_2 pointerScope, M3.c_2 continuation) {
        Object d = q.A0_2.d(pointerScope, null, null, new ProgressOverlayDrawer(this.enabled, this.onTap), continuation, 7);
        // Returns the suspension marker unchanged so the caller suspends, and returns Unit once
        // the call has completed.
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.a;
    }
}
