/*
 * Content of app.home.TimerScreens.actionButton (kind 1): the option's text, padded, in the accent
 * colour while the option is the one chosen.
 */
package d3;

import app.theme.ColorTokens;
import app.theme.TextStyles;

public final class w_2 implements W3.f_2 {
    public final String text;
    public final boolean selected;

    public w_2(int kind, String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    @Override
    public final Object e(Object scope, Object c, Object changed) {
        O.s_2 composer = (O.s_2) c;
        K0.P_2 style = selected
                ? K0.P_2.a(TextStyles.actionLabel, ColorTokens.accent, 0L, null, 0L, null, 0, 0L, 16777214)
                : TextStyles.actionLabel;
        C.k0_2.b(text, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 16, 10), style, null, 0, false, 1, 0, composer, 0, 1018);
        return H3.n_2.a;
    }
}
