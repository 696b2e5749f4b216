/*
 * Stand-in for Compose's PointerInputScope under its minified name: the scope a pointerInput
 * handler runs in (t0.E_2, when a press reaches the node's View).
 */
package t0;

public interface v_2 {
}
