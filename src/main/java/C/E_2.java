/*
 * Trailing content of the profile row in TimerScreens.settingsPanel: a Parent and a Kids button,
 * the current one marked; choosing one turns kids mode off or on and has KidsGuard work out the
 * lock again. The panel's first focus goes to the current choice.
 */
package C;

import app.home.TimerScreens;
import app.kids.KidsModeState;
import app.policy3.KidsGuard;

public final class E_2 implements W3.e_2 {
    public final boolean kids;
    public final f0.s_2 focusRequester;

    public E_2(boolean kids, f0.s_2 focusRequester) {
        this.kids = kids;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object f(Object c, Object changed) {
        O.s_2 composer = (O.s_2) c;
        u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(8), a0.c_2.s, composer, 54);
        composer.f0();
        if (composer.S) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, rowPolicy);
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, a0.m_2.a));
        TimerScreens.actionButton(i3.r.m0(2131493108, composer), !kids, kids ? null : focusRequester,
                (W3.a_2) () -> setKids(false), composer, 0, 0);
        TimerScreens.actionButton(i3.r.m0(2131493110, composer), kids, kids ? focusRequester : null,
                (W3.a_2) () -> setKids(true), composer, 0, 0);
        composer.q(true);
        return H3.n_2.a;
    }

    private static Object setKids(boolean active) {
        if (KidsModeState.isActive() != active) {
            KidsModeState.setActive(active);
            KidsGuard.scheduleTick();
        }
        return H3.n_2.a;
    }
}
