/*
 * Content of app.home.TimerScreens.iconButton: a padded row with the button's icon (none when the
 * caller passes null, as the "Lock now" action does) and its label beside it.
 */
package d3;

import app.theme.AppIcons;
import app.theme.ColorTokens;
import app.theme.StatusIcon;
import app.theme.TextStyles;

/**
 * Builds the content of an action button: a row padded by 16 and 10, with 8 between its items. The
 * composer's 64-bit key is folded into an int by XOR-ing its high and low halves, and the row's
 * layout values are stored in order. The hash is recorded again only while inserting or when the
 * stored value differs. The icon is drawn at 20 in the icon colour only when one was given; the
 * label follows in the action-label style.
 */
public final class c_2 implements W3.f_2 {
    public final StatusIcon icon;
    public final String label;

    public c_2(StatusIcon icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object e(Object scope, Object c, Object changed) {
        O.s_2 composer = (O.s_2) c;
        a0.p_2 padded = androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 16, 10);
        u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(8), a0.c_2.s, composer, 54);
        long key = composer.T;
        int hash = (int) (key ^ key >>> 32);
        O.n0_2 locals = composer.m();
        a0.p_2 materialized = a0.a_2.c(composer, padded);
        composer.f0();
        if (composer.S) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, rowPolicy);
        O.b_2.F(composer, z0.j_2.e, locals);
        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(hash))) {
            e1.b_2.G(hash, composer, hash, z0.j_2.g);
        }
        O.b_2.F(composer, z0.j_2.d, materialized);
        if (this.icon != null) {
            AppIcons.Icon(this.icon, ColorTokens.iconColor, 20, null, 0.0F, composer, 0, 24);
        }
        C.k0_2.b(this.label, null, TextStyles.actionLabel, null, 0, false, 1, 0, composer, 0, 1018);
        composer.q(true);
        return H3.n_2.a;
    }
}
