/*
 * The click of a reward screen button that can also be held: while the button is held (pressed)
 * the click is ignored; otherwise the latest onClick (read from its remembered state) runs.
 */
package app.home;

public final class HoldGuardAction implements W3.a_2 {
    public final O.a0_2 pressed;
    public final O.Q0_2 latestOnClick;

    public HoldGuardAction(int kind, O.a0_2 pressed, O.Q0_2 latestOnClick) {
        this.pressed = pressed;
        this.latestOnClick = latestOnClick;
    }

    @Override
    public final Object b() {
        if (Boolean.TRUE.equals(pressed.getValue())) {
            return H3.n_2.a;
        }
        return O.Fn.call(latestOnClick.getValue());
    }
}
