/*
 * When enabled, passes q.A0_2.d the pointer scope, an optional mode-0 ScreensaverPointerTask, a
 * MultiStateCoroutine over targetState and offsetState, and a mode-1 task. It returns the
 * suspension marker when that call suspends.
 */
package app.home;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Installs the drag gesture callbacks while enabled.
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final boolean dragEnabled;
    public final O.a0_2 offsetState;
    public final f0.s_2 scope;
    public final O.a0_2 startState;
    public final O.a0_2 endState;
    public final O.a0_2 targetState;
    public final O.a0_2 releaseState;

    public PointerGestureHandler(boolean z, boolean z2, O.a0_2 mutableState, f0.s_2 holder, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5) {
        this.enabled = z;
        this.dragEnabled = z2;
        this.offsetState = mutableState;
        this.scope = holder;
        this.startState = mutableState2;
        this.endState = mutableState3;
        this.targetState = mutableState4;
        this.releaseState = mutableState5;
    }

    @Override
    public final Object invoke(t0.v_2 pointerScope, M3.c_2 continuation) {
        // When disabled, nothing is installed and Unit is returned at once.
        if (this.enabled) {
            // The mode-0 task over offsetState is passed only when dragEnabled is false, and null
            // otherwise. The mode-1 task over targetState is always passed. Both tasks share scope
            // and endState, so they release the same holder and hand on the same result.
            Object result = q.A0_2.d(pointerScope, this.dragEnabled ? null : new ScreensaverPointerTask(pointerScope, this.offsetState, this.scope, this.startState, this.endState, 0), new MultiStateCoroutine(this.targetState, this.offsetState, null), new ScreensaverPointerTask(pointerScope, this.targetState, this.scope, this.releaseState, this.endState, 1), continuation, 1);
            if (result == N3.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return H3.n_2.a;
    }
}
