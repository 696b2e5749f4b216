/*
 * The guard card: a line of text over the guard's progress as a percentage (value 0..1). A card
 * that is not enabled shows its text dimmed.
 */
package app.quiz3;

import app.theme.TextStyles;
import theme.ColorTokens;

public final class GuardCardKt {
    private GuardCardKt() {
    }

    public static final void GuardCard(String text, float value, a0.p_2 modifier, boolean enabled, int variant,
            O.Composer composer, int changed) {
        O.s_2 c = (O.s_2) composer;
        K0.P_2 style = enabled ? TextStyles.body : K0.P_2.a(TextStyles.body, ColorTokens.textSecondary, 0L, null, 0L, null, 0, 0L, 16777214);
        ComponentsKt.column(c, modifier, () -> {
            C.k0_2.b(text == null ? "" : text, null, style, null, 0, false, 2, 0, c, 0, 1018);
            C.k0_2.b(Math.round(Math.max(0.0F, Math.min(1.0F, value)) * 100) + "%", null, TextStyles.label, null, 0, false, 1, 0,
                    c, 0, 1018);
        });
    }
}
