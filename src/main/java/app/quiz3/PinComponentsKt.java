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
}
