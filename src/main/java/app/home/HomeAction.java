/*
 * A home change from the web admin, run on the main thread: kind 7 sets the focus style (value,
 * a ContrastMode), kind 8 gives the kids extra time (value, minutes from now; null for the rest
 * of the day).
 */
package app.home;

import app.kids.KidsModeState;
import app.theme.ContrastMode;

import kids.KidsSettings;

public final class HomeAction implements W3.a_2 {
    public final Object value;
    public final int kind;

    public HomeAction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        if (kind == 7) {
            KidsSettings.setFocusStyle((ContrastMode) value);
        } else {
            KidsModeState.setLimitMinutes((Integer) value);
            app.policy3.KidsGuard.scheduleTick();
        }
        return H3.n_2.a;
    }
}
