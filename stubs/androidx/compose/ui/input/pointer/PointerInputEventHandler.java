/*
 * Stand-in for Compose's PointerInputEventHandler: the suspend block of a pointerInput modifier.
 */
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    /** The handler's body, run in the pointer scope on each press (t0.E_2). */
    default Object invoke(t0.v_2 pointerScope, M3.c_2 continuation) {
        return H3.n_2.a;
    }
}
