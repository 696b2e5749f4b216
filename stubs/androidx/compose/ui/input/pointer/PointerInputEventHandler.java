/*
 * Stand-in for Compose's PointerInputEventHandler: the suspend block of a pointerInput modifier.
 */
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
}
