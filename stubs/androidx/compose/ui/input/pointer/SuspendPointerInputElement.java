/*
 * Stand-in for Compose's SuspendPointerInputElement (pointerInput): the handler is kept on the
 * node, whose View runs it on a press (t0.E_2: only the drag detector after a long press is
 * driven). A tap detector (TapGestureHandler) becomes the node's View click, unless it already has
 * one; as in Compose, a pointer input alone makes no focus target, so the remote does not reach it.
 */
package androidx.compose.ui.input.pointer;

public final class SuspendPointerInputElement implements a0.p_2 {
    public final Object handler;

    public SuspendPointerInputElement(Object key1, Object key2, Object handler, int mask) {
        this.handler = handler;
    }

    @Override
    public void contribute(a0.Spec spec) {
        spec.pointerHandlers.add(handler);
        if (handler instanceof TapGestureHandler && spec.onClick == null) {
            spec.onClick = (W3.a_2) ((TapGestureHandler) handler)::onTap;
            if (spec.focusable == null) {
                spec.focusable = false;
            }
        }
    }
}
