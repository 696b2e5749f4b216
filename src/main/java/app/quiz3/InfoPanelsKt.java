/*
 * The info panel: a label, a subtitle and a summary on a panel of the given colour.
 */
package app.quiz3;

import app.theme.TextStyles;

public final class InfoPanelsKt {
    private InfoPanelsKt() {
    }

    public static final void InfoPanel(String label, String subtitle, String summary, long color, O.Composer composer,
            int changed) {
        O.s_2 c = (O.s_2) composer;
        ComponentsKt.column(c, androidx.compose.foundation.BackgroundKt.background(a0.m_2.a, color, null), () -> {
            C.k0_2.b(label == null ? "" : label, null, TextStyles.subtitle, null, 0, false, 1, 0, c, 0, 1018);
            C.k0_2.b(subtitle == null ? "" : subtitle, null, TextStyles.body, null, 0, false, 2, 0, c, 0, 1018);
            C.k0_2.b(summary == null ? "" : summary, null, TextStyles.label, null, 0, false, 3, 0, c, 0, 1018);
        });
    }
}
