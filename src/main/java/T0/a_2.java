/*
 * Content of TimerScreens.candidatePicker (kind 2): the apps kids mode would offer, one label a line
 * under the pick hint, then the button that starts kids mode with them (onStart); with no
 * candidates only the empty note shows.
 */
package T0;

import java.util.List;

import app.home.TimerScreens;
import app.launcher.AppEntry;
import app.theme.TextStyles;

public final class a_2 implements W3.f_2 {
    public final List candidates;
    public final W3.a_2 onStart;

    public a_2(List candidates, int kind, W3.a_2 onStart) {
        this.candidates = candidates;
        this.onStart = onStart;
    }

    @Override
    public final Object e(Object scope, Object c, Object changed) {
        O.s_2 composer = (O.s_2) c;
        composer.f0();
        if (composer.S) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, u.p_2.a(u.h_2.g(8), a0.c_2.v, composer, 0));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 24, 24)));
        if (candidates.isEmpty()) {
            C.k0_2.b(i3.r.m0(2131493079, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            C.k0_2.b(i3.r.m0(2131493080, composer), null, TextStyles.subtitle, null, 0, false, 0, 0, composer, 0, 1018);
            for (Object candidate : candidates) {
                String label = candidate instanceof AppEntry ? ((AppEntry) candidate).label : String.valueOf(candidate);
                C.k0_2.b(label, null, TextStyles.body, null, 0, false, 1, 0, composer, 0, 1018);
            }
            TimerScreens.actionButton(i3.r.m0(2131493127, composer), true, null, onStart, composer, 0, 4);
        }
        composer.q(true);
        return H3.n_2.a;
    }
}
