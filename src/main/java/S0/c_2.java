/*
 * Content lambdas of the clock panel's session parts, chosen by kind. Kind 2 (the storage badge as
 * a button): the cloud or local icon at ClockPanelKt.IconSize in the icon tint. Kind 3 (the
 * duration picker's animated value): the label valueContent gives for the minutes shown, in the
 * panel's value style.
 */
package S0;

import app.quiz3.ClockPanelKt;

public final class c_2 implements W3.f_2, W3.g_2 {
    public final Object captured;

    public c_2(Object captured, int kind) {
        this.captured = captured;
    }

    /** kind 2: (box scope, composer, changed) */
    @Override
    public final Object e(Object scope, Object composer, Object changed) {
        theme.AppIconKt.AppIcon(captured, theme.AppColors.IconTint, ClockPanelKt.IconSize, a0.m_2.a, 0.0F,
                (O.s_2) composer, 0x1b0, 16);
        return H3.n_2.a;
    }

    /** kind 3: (animated content scope, minutes, composer, changed) */
    @Override
    public final Object i(Object scope, Object minutes, Object composer, Object changed) {
        String label = String.valueOf(((W3.c_2) captured).a(minutes));
        C.k0_2.b(label, null, ClockPanelKt.ValueTextStyle, null, 0, false, 1, 0, (O.s_2) composer, 0, 1018);
        return H3.n_2.a;
    }
}
