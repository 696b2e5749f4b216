/*
 * Provides a three-argument content callback that receives a modifier, a composer and a change
 * mask. It then either builds a QuizTimerContent from the eleven stored values plus that modifier,
 * or calls only composer.W.
 */
package app.quiz3;

import app.home.ClockWidgetKt;
import app.sync.HomeViewModel;

public final class PillButtonContent implements W3.f_2 {
    public final HomeViewModel pillConfig;
    public final boolean enabled;
    public final boolean selected;
    public final boolean pressed;
    public final f0.s_2 typography;
    public final W3.c_2 onClick;
    public final W3.a_2 onDismiss;
    public final boolean dismissed;
    public final f0.s_2 timer;
    public final O.Q0_2 textColorState;
    public final f0.s_2 accentColor;

    public PillButtonContent(HomeViewModel pillConfig, boolean enabled, boolean selected, boolean pressed, f0.s_2 typography, W3.c_2 onClick, W3.a_2 onDismiss, boolean dismissed, f0.s_2 timer, O.a0_2 textColorState, f0.s_2 accentColor) {
        this.pillConfig = pillConfig;
        this.enabled = enabled;
        this.selected = selected;
        this.pressed = pressed;
        this.typography = typography;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.dismissed = dismissed;
        this.timer = timer;
        this.textColorState = textColorState;
        this.accentColor = accentColor;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        a0.p_2 pillModifier = (a0.p_2) obj;
        O.s_2 composer = (O.s_2) obj2;
        int i = (Integer) obj3;
        if ((i & 6) == 0) {
            // When neither of the bits in 6 is set, the mask is completed from composer.g: 4 if it
            // returns true, else 2. For example, 0 becomes 4.
            i |= composer.g(pillModifier) ? 4 : 2;
        }
        // The second argument is false only when bits 1, 2 and 16 of the mask together equal 18.
        // For i equal to 18 it is false; for i equal to 4 it is true.
        if (composer.T(i & 1, (i & 19) != 18)) {
            // pillModifier goes between onDismiss and dismissed in the QuizTimerContent argument
            // list.
            O.b_2.a(ClockWidgetKt.defaultLocal.a(PillDefaults.localValue), W.k_2.e(-543035836, new QuizTimerContent(this.pillConfig, this.enabled, this.selected, this.pressed, this.typography, this.onClick, this.onDismiss, pillModifier, this.dismissed, this.timer, this.textColorState, this.accentColor), composer), composer, 56);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
