/*
 * Restart lambda of ClockWidgetKt.drawDateTime: keeps the call's arguments and replays the call
 * with them and the original defaults when the runtime re-runs that scope (bit 0 of changed set,
 * as for every restart).
 */
package app.motion;

import app.home.ClockWidgetKt;

import j$.time.LocalDateTime;

public final class DrawDateTimeUpdate implements W3.e_2 {
    public final LocalDateTime now;
    public final a0.p_2 modifier;
    public final W3.a_2 onClick;
    public final boolean showSeconds;
    public final int changed;
    public final int defaults;

    public DrawDateTimeUpdate(LocalDateTime now, a0.p_2 modifier, W3.a_2 onClick, boolean showSeconds, int changed,
            int defaults) {
        this.now = now;
        this.modifier = modifier;
        this.onClick = onClick;
        this.showSeconds = showSeconds;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        ClockWidgetKt.drawDateTime(now, modifier, onClick, showSeconds, (O.s_2) composer, O.b_2.I(changed | 1),
                defaults);
        return H3.n_2.a;
    }
}
