/*
 * Stand-in for SuspendingPointerInputFilterKt (pointerInput) under its minified name: the handler
 * is kept on the node, whose View runs it on a press (t0.E_2). a is the empty pointer event.
 */
package t0;

public final class A_2 {
    public static final k_2 a = new k_2();

    /** pointerInput(key, handler) */
    public static a0.p_2 a(a0.Modifier m, Object key, Object handler) {
        return ((a0.Modifier) (m == null ? a0.m_2.a : m))
                .d(new androidx.compose.ui.input.pointer.SuspendPointerInputElement(key, null, handler, 0));
    }
}
