/*
 * Stand-in for Compose's pointer input node (SuspendingPointerInputModifierNodeImpl) under its
 * minified name: the pointer scope a pointerInput handler is given. No pointer handler is run in
 * the stand-in.
 */
package t0;

public abstract class E_2 implements v_2 {
}
