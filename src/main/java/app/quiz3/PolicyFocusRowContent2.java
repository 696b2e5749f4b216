/*
 * Draws the text of a policy focus row from a row scope, a boolean, the composer and a change
 * mask. Text is tinted ColorTokens.accent when the boolean is true and ColorTokens.content
 * otherwise. In compact mode it draws one label on fillElement. Otherwise it draws a label sized
 * by the row scope, followed by an optional subtext in a faded colour.
 */
package app.quiz3;

import app.theme.ColorTokens;
import app.theme.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class PolicyFocusRowContent2 implements Function4 {
    public final boolean $compact;
    public final long $contentColor;
    public final String $text;
    public final String $subtext;

    public PolicyFocusRowContent2(long j, String str, String str_2, boolean z) {
        this.$compact = z;
        this.$contentColor = j;
        this.$text = str;
        this.$subtext = str_2;
    }

    @Override
    public final Object invoke(Object buttonActions, Object obj1, Object obj2, Object obj3) {
        u.a0_2 rowScope = (u.a0_2) buttonActions;
        boolean zBooleanValue = ((Boolean) obj1).booleanValue();
        O.s_2 composer = (O.s_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        X3.j_2.e("$this$PolicyFocusRow", rowScope);
        // When bits 1 and 2 of the mask are clear, the code merges in 4 if g reports a change for
        // the scope, or 2 otherwise. For example, a mask of 0 with g false gives 2.
        int i_2 = (intValue & 6) == 0 ? (composer.g(rowScope) ? 4 : 2) | intValue : intValue;
        // The boolean is merged the same way, using 32 or 16, but only when bits 4 and 5 are
        // clear.
        int i_3 = (intValue & 48) == 0 ? i_2 | (composer.h(zBooleanValue) ? 32 : 16) : i_2;
        // The second test fails only when the bits masked by 147 equal exactly 146. For example,
        // an incoming mask of 128 with no changes gives 130, then 146, which leads to W.
        if (composer.T(i_3 & 1, (i_3 & 147) != 146)) {
            long color = zBooleanValue ? ColorTokens.accent : ColorTokens.content;
            if (this.$compact) {
                // Each branch opens a group under its own key with c0, so compact and full layouts
                // do not share slots.
                composer.c0(1646544522);
                C.k0_2.b(this.$text, androidx.compose.foundation.layout.d_2.a, K0.P_2.a(TextStyles.label, color, this.$contentColor, null, 0L, null, 3, 0L, 16744444), null, 0, false, 0, 0, composer, 48, 1016);
                composer.q(false);
            } else {
                composer.c0(1646866023);
                K0.P_2 TextStyle2 = K0.P_2.a(TextStyles.label, color, this.$contentColor, null, 0L, null, 0, 0L, 16777212);
                // Here the main text takes its modifier from rowScope.a(1.0f) instead of
                // fillElement.
                C.k0_2.b(this.$text, rowScope.a(1.0f), TextStyle2, null, 2, false, 1, 0, composer, 1597440, 936);
                String str = this.$subtext;
                if (str != null) {
                    composer.c0(1647157857);
                    // The subtext colour is the row colour passed through h0.t_2.c with 0.7. The
                    // style otherwise matches the main text.
                    C.k0_2.b(str, null, K0.P_2.a(TextStyles.label, h0.t_2.c(0.7f, color), this.$contentColor, null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer, 0, 1018);
                } else {
                    // A group under a different key is opened even when there is no subtext, so
                    // the two q(false) calls below stay balanced in both cases.
                    composer.c0(1638088962);
                }
                // The first q closes the subtext group, and the second closes the full-layout
                // group opened above.
                composer.q(false);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
