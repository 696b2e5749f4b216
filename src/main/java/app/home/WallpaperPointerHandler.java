/*
 * Pointer-input handler for a wallpaper tile. When enabled, invoke builds one set of drag
 * callbacks that share a drag offset and a dragging flag, and hands them to j4.v_2.d inside the
 * pointer scope. The handler keeps nothing of its own between calls: each invoke allocates fresh
 * shared objects. The constructor values are only forwarded to those callbacks.
 */
package app.home;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class WallpaperPointerHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final app.launcher.AppEntry appEntry;
    public final O.a0_2 first;
    public final O.a0_2 second;
    public final O.a0_2 third;
    public final f0.s_2 focusManager;
    public final O.a0_2 fourth;
    public final O.a0_2 fifth;
    public final O.a0_2 sixth;
    public final O.a0_2 seventh;

    public WallpaperPointerHandler(boolean enabled, app.launcher.AppEntry appEntry, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, f0.s_2 focusManager, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, O.a0_2 mutableState7) {
        this.enabled = enabled;
        this.appEntry = appEntry;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.focusManager = focusManager;
        this.fourth = mutableState4;
        this.fifth = mutableState5;
        this.sixth = mutableState6;
        this.seventh = mutableState7;
    }

    @Override
    public final Object invoke(t0.v_2 pointerScope, M3.c_2 continuation) {
        H3.n_2 unit = H3.n_2.a;
        // When disabled, nothing is installed and unit is returned at once, so the tile gets no
        // drag handling.
        if (this.enabled) {
            t0.E_2 eventScope = (t0.E_2) pointerScope;
            eventScope.getClass();
            float density = z0.f_2.x(eventScope).H.d();
            // dragOffset starts at 0, and dragging is passed to all the callbacks. A change made
            // by one callback is therefore seen by the release callbacks.
            X3.s_2 dragOffset = new X3.s_2();
            dragOffset.i = 0L;
            X3.p_2 dragging = new X3.p_2();
            C.EffectLambda effectLambda = new C.EffectLambda(dragOffset, dragging, this.appEntry, this.enabled, pointerScope, this.first, this.second, this.third, this.focusManager, this.fourth);
            // The two release callbacks differ only in the last state they receive (fifth or
            // sixth) and in their kind, 0 or 1.
            TileReleaseCallback tileReleaseCallback = new TileReleaseCallback(dragging, this.appEntry, dragOffset, this.second, this.fifth, 0);
            TileReleaseCallback tileReleaseCallback2 = new TileReleaseCallback(dragging, this.appEntry, dragOffset, this.second, this.sixth, 1);
            TileDragChangeHandler tileDragChangeHandler = new TileDragChangeHandler(dragging, this.appEntry, dragOffset, density, this.seventh);
            float dragThreshold = q.z_2.a;
            Object outcome = j4.v_2.d(pointerScope, new C3.g1_2(effectLambda, tileReleaseCallback, tileReleaseCallback2, tileDragChangeHandler, null, 1), continuation);
            Object suspended = N3.a_2.COROUTINE_SUSPENDED;
            // Any result other than the suspension marker becomes unit, so callers only ever see
            // COROUTINE_SUSPENDED or unit.
            if (outcome != suspended) {
                outcome = unit;
            }
            if (outcome == suspended) {
                return outcome;
            }
        }
        return unit;
    }
}
