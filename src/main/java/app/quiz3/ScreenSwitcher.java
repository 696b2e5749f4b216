/*
 * Sends one stored string to one of ten composables chosen by variant, covering centered, message,
 * score, small, caption, bullet, tag and banner text plus an image. Most branches simply forward
 * the text with change flags O.b_2.I(1) and ignore the flags they are given. Branches 2 and 6 draw
 * inline instead. They read the real flags and let T decide between drawing and calling W.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import app.theme.ColorTokens;
import app.theme.TextStyles;

public final class ScreenSwitcher implements W3.e_2 {
    public final int variant;
    public final String text;

    /**
     * The leading int is ignored. Variant and text are stored exactly as in the other constructor.
     */
    public ScreenSwitcher(int unused, int variant, String text) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        // Values above 8, and negative values, all fall to ImageBanner.
        switch (this.variant) {
            case 0:
                O.s_2 composer = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = O.b_2.I(1);
                ComponentsKt.CenteredText(this.text, composer, changedFlags);
                break;
            case 1:
                O.s_2 composer2 = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = O.b_2.I(1);
                ClockPanelKt.renderMessage(this.text, composer2, changedFlags2);
                break;
            case 2:
                O.s_2 composer3 = (O.s_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // T's second argument is false only when the low two bits equal 2. So flags of 2
                // allow a skip, while 0, 1 or 3 always draw.
                if (composer3.T(changed & 1, (changed & 3) != 2)) {
                    m0.b_2 painter = a.a_2.S(2131034152, 0, composer3);
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
                    // The painter comes from a fixed resource and is drawn with this.text as its
                    // second argument, using the shared FillElement.
                    j4.j_2.b(painter, this.text, fillElement, null, x0.i_2.b, 0.0f, null, composer3, 24960, 104);
                } else {
                    composer3.W();
                }
                return H3.n_2.a;
            case 3:
                O.s_2 composer4 = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags3 = O.b_2.I(1);
                ComponentsKt.ScoreLine(this.text, composer4, changedFlags3);
                break;
            case 4:
                O.s_2 composer5 = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags4 = O.b_2.I(1);
                ComponentsKt.SmallText(this.text, composer5, changedFlags4);
                break;
            case 5:
                O.s_2 composer6 = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags5 = O.b_2.I(1);
                ComponentsKt.showCaption(this.text, composer6, changedFlags5);
                break;
            case 6:
                O.s_2 composer7 = (O.s_2) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (composer7.T(changed2 & 1, (changed2 & 3) != 2)) {
                    // Takes TextStyles.caption and replaces its color with ColorTokens.secondary.
                    K0.P_2 captionStyle = K0.P_2.a(TextStyles.caption, ColorTokens.secondary, 0L, null, 0L, null, 0, 0L, 16777214);
                    C.k0_2.b(this.text, null, captionStyle, null, 0, false, 0, 0, composer7, 0, 1018);
                } else {
                    composer7.W();
                }
                return H3.n_2.a;
            case 7:
                O.s_2 composer8 = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags6 = O.b_2.I(1);
                QuizComposables.showBulletItem(this.text, composer8, changedFlags6);
                break;
            case 8:
                O.s_2 composer9 = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags7 = O.b_2.I(1);
                QuizComposables.QuizTagList(this.text, composer9, changedFlags7);
                break;
            default:
                O.s_2 composer10 = (O.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags8 = O.b_2.I(1);
                RewardScreens.AppIcon(this.text, composer10, changedFlags8);
                break;
        }
        return H3.n_2.a;
    }

    public ScreenSwitcher(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }
}
