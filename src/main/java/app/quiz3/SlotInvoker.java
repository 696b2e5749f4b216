/*
 * Captures the arguments of one of two composable calls so the framework can run it later with a
 * composer and change flags. The constructor picks the call: MessageText for a text, style and
 * float, or SearchBarKt.SearchItem for a search hit, scale and launch callback. Both calls return the
 * shared unit value H3.n_2.a.
 */
package app.quiz3;

import app.drag.child.AppSearchHit;
import app.drag.child.SearchBarKt;

public final class SlotInvoker implements W3.e_2 {
    public final int variant;
    public final Object subject;
    public final float value;
    public final Object extra;

    /**
     * The trailing int parameter is accepted but never stored.
     */
    public SlotInvoker(AppSearchHit app, float baseScale, W3.c_2 launch, int unused) {
        this.variant = 1;
        this.subject = app;
        this.value = baseScale;
        this.extra = launch;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                String text = (String) this.subject;
                K0.P_2 style = (K0.P_2) this.extra;
                float state = this.value;
                O.s_2 composer = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = O.b_2.I(1);
                PinScreenKt.MessageText(text, style, state, composer, changedFlags);
                break;
            }
            default: {
                AppSearchHit app = (AppSearchHit) this.subject;
                float scale = this.value;
                W3.c_2 launch = (W3.c_2) this.extra;
                O.s_2 composer = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = O.b_2.I(1);
                SearchBarKt.SearchItem(app, scale, launch, composer, changedFlags);
                break;
            }
        }
        return H3.n_2.a;
    }

    public SlotInvoker(String text, K0.P_2 style, float state, int unused) {
        this.variant = 0;
        this.subject = text;
        this.extra = style;
        this.value = state;
    }
}
