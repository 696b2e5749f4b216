/*
 * The screensaver's clock panel: a column with the date and time row (ClockWidgetKt.drawDateTime,
 * with seconds while the widget state asks for them), a thin divider under it when hasDivider, and
 * the panel's lines (items: a wallpaper record by its title, anything else as its text).
 * DateTimeActionLambda key 0 is its restart; handle is the dream's key handle it was given.
 */
package app.home;

import app.policy.AudioDeviceHandle;
import app.theme.ColorTokens;
import app.theme.TextStyles;

import j$.time.LocalDateTime;

import java.util.List;

import remote.FilmRecord;

public final class DateTimePanel {
    private DateTimePanel() {
    }

    public static void DateTimeList(boolean hasDivider, List items, LocalDateTime now, AudioDeviceHandle handle,
            WidgetState widgetState, O.s_2 composer, int changed, int mask) {
        composer.d0(-1957004321);
        a0.p_2 modifier = androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 48, 32);
        u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.v, composer, 48);
        long key = composer.T;
        int hash = (int) (key ^ key >>> 32);
        O.n0_2 locals = composer.m();
        a0.p_2 materialized = a0.a_2.c(composer, modifier);
        composer.f0();
        if (composer.S) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, columnPolicy);
        O.b_2.F(composer, z0.j_2.e, locals);
        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(hash))) {
            e1.b_2.G(hash, composer, hash, z0.j_2.g);
        }
        O.b_2.F(composer, z0.j_2.d, materialized);
        boolean seconds = widgetState != null && Boolean.TRUE.equals(widgetState.showSeconds.getValue());
        ClockWidgetKt.drawDateTime(now, null, null, seconds, composer, 0, 6);
        if (hasDivider) {
            u.c_2.d(composer, androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 1),
                    ColorTokens.mutedText, h0.p_2.a));
        }
        if (items != null) {
            for (Object item : items) {
                String line = item instanceof FilmRecord ? ((FilmRecord) item).title : String.valueOf(item);
                C.k0_2.b(line, null, TextStyles.caption, null, 0, false, 1, 0, composer, 0, 1018);
            }
        }
        composer.q(true);
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DateTimeActionLambda(hasDivider, items, now, handle, widgetState, changed, mask);
        }
    }
}
