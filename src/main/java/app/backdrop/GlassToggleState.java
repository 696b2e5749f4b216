/*
 * Keeps two boolean states, both starting false and read through getValue. Only the enabled one
 * has a setter, and handled is a plain field outside those states.
 */
package app.backdrop;

import O.i0_2;

public final class GlassToggleState {

    public final i0_2 pressedState;

    public final i0_2 enabledState;
    public boolean handled;

    public GlassToggleState() {
        Boolean bool = Boolean.FALSE;
        this.pressedState = O.b_2.x(bool);
        this.enabledState = O.b_2.x(bool);
    }

    public final boolean isPressed() {
        return ((Boolean) this.pressedState.getValue()).booleanValue();
    }

    public final boolean isEnabled() {
        return ((Boolean) this.enabledState.getValue()).booleanValue();
    }

    public final void setEnabled(boolean z) {
        this.enabledState.setValue(Boolean.valueOf(z));
    }
}
