/*
 * Small pieces of the PIN screens: the row of dots that shows how many digits of a PIN are typed.
 */
package app.quiz3;

import theme.AppColors;

public final class PinComponentsKt {
    private PinComponentsKt() {
    }

    /**
     * total dots in a row, 10 apart; the first filled ones in the selected key color, the rest in
     * the key color. filled is clamped to 0 .. total.
     */
    public static void PinDots(int filled, int total, O.Composer composer, int changed) {
        composer.c0(-1570318741);
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, u.Y_2.a(u.h_2.g(10), a0.c_2.s, composer, 0));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, a0.m_2.a));
        int shown = Math.max(0, Math.min(total, filled));
        for (int i = 0; i < total; i++) {
            long color = i < shown ? AppColors.SelectedKey : AppColors.Key;
            a0.p_2 dot = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 14), color,
                    B.e_2.a);
            String description = i < shown ? "pin-dot-filled" : "pin-dot";
            u.c_2.box(composer, androidx.compose.foundation.layout.a_2.f(dot, 0).d(P.L_2.X(a0.m_2.a, description)),
                    a0.c_2.m, null);
        }
        composer.s();
        composer.q(false);
    }

    /**
     * The confirm and cancel buttons of a PIN step side by side, 16 apart; confirm runs onPositive
     * only while enabled, cancel always runs onNegative.
     */
    public static void ActionRow(boolean showIcon, long color, boolean filled, Integer iconRes, boolean compact,
            boolean enabled, a0.p_2 modifier, W3.a_2 onPositive, W3.a_2 onNegative, O.Composer composer, int changed) {
        composer.c0(-1570318742);
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, u.Y_2.a(u.h_2.g(16), a0.c_2.s, composer, 0));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier == null ? a0.m_2.a : modifier));
        actionButton(composer.context.getString(app.orchard.tv.R.string.action_confirm), enabled ? onPositive : () -> H3.n_2.a,
                enabled, composer);
        actionButton(composer.context.getString(app.orchard.tv.R.string.action_cancel), onNegative, true, composer);
        composer.s();
        composer.q(false);
    }

    private static void actionButton(String label, W3.a_2 onClick, boolean enabled, O.Composer composer) {
        W3.f_2 content = (scope, labelComposer, labelChanged) -> {
            C.k0_2.b(label, null, app.theme.TextStyles.body, null, 0, false, 1, 0, (O.s_2) labelComposer, 0, 1018);
            return H3.n_2.a;
        };
        P.L_2.t(onClick, androidx.compose.foundation.layout.d_2.l(a0.m_2.a, 160), enabled, null, 1.08F, null, null, label,
                W.k_2.e(-1570318743, content, composer), composer, 0, 0);
    }
}
