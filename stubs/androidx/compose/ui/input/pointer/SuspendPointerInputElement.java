/*
 * Stand-in for Compose's SuspendPointerInputElement (pointerInput): the handler is kept on the
 * node; touch gestures are not run (the stand-in drives screens by keys and clicks).
 */
package androidx.compose.ui.input.pointer;

public final class SuspendPointerInputElement implements a0.p_2 {
    public final Object key1;
    public final Object key2;
    public final Object handler;

    public SuspendPointerInputElement(Object key1, Object key2, Object handler, int mask) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }

    @Override
    public void contribute(a0.Spec spec) {
        spec.pointerHandlers.add(handler);
    }
}
