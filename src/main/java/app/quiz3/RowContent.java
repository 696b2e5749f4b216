/*
 * The body of a focusable settings row (kind 0): the title, and under it the subtitle when there
 * is one.
 */
package app.quiz3;

import app.theme.TextStyles;

public final class RowContent implements W3.f_2 {
    public final String title;
    public final String subtitle;

    public RowContent(String title, int kind, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changed) {
        O.s_2 composer = (O.s_2) composerArg;
        u.r policy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
        // Starts a node group: while the composer is inserting, a new node is built from the
        // factory, otherwise the existing node is reused; the s() call below closes it.
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        // The node's policy and modifier are set on every pass, not only when it is created.
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, a0.m_2.a));
        C.k0_2.b(title, null, TextStyles.TITLE, null, 0, false, 1, 0, composer, 0, 1018);
        // With a null subtitle, the column holds only the title.
        if (subtitle != null) {
            C.k0_2.b(subtitle, null, TextStyles.BODY, null, 0, false, 2, 0, composer, 0, 1018);
        }
        composer.s();
        return H3.n_2.a;
    }
}
