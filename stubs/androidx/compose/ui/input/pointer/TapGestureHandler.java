/*
 * Stand-in for a pointerInput block that runs detectTapGestures(onTap = ...): onTap is what one tap
 * runs. SuspendPointerInputElement gives the node a View click that runs it, so a click (or a test's
 * performClick) reaches the same handler as a tap.
 */
package androidx.compose.ui.input.pointer;

public interface TapGestureHandler extends PointerInputEventHandler {
    /** One tap. */
    Object onTap();
}
