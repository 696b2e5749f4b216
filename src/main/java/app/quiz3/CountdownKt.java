/*
 * The big remaining-time text of the clock panel's session card: the time text in the display
 * style, its font size following the given height (half of it, in sp), tinted with the warning
 * color while the session rests and the primary text color otherwise.
 */
package app.quiz3;

import app.theme.ColorTokens;

public final class CountdownKt {
    private CountdownKt() {
    }

    public static final void renderCountdown(String timeText, float size, a0.p_2 modifier, boolean resting, int timerStyle,
            O.s_2 composer, int changed) {
        long color = resting ? ColorTokens.warning : ColorTokens.textPrimary;
        K0.P_2 style = K0.P_2.a(ClockPanelKt.DisplayStyle, color, O0.s_2.H((int) (size / 2)), null, 0L, null, 3, 0L, 16744444);
        C.k0_2.b(timeText, modifier, style, null, 0, false, 1, 0, composer, changed & 0xe, 1016);
    }
}
