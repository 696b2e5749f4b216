/*
 * Stand-in for the focus and press state of a focusable control under the name the focus
 * callbacks use (ProtectionRepository branch 12): focused is the state the control's look reads,
 * pressed is set while a key or touch holds it, and enabled (setEnabled) arms the press; losing
 * focus disarms it.
 */
package app.focus;

public final class FocusTracker {
    public final O.i0_2<Boolean> focused = new O.i0_2<>(false);
    public boolean enabled = true;
    private boolean pressed;

    public boolean isPressed() {
        return pressed;
    }

    public void setEnabled(boolean value) {
        enabled = value;
        if (!value) {
            pressed = false;
        }
    }
}
