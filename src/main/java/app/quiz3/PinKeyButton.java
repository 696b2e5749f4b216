/*
 * Draws one key of a PIN pad inside a Pressable scope: a box of $size with padding and a
 * background colour, holding the label text. Both colours follow the selected and accent flags and
 * the press state read from GlassToggleState on each call, so a pressed key gets the pressed
 * colours.
 */
package app.quiz3;

import app.backdrop.GlassToggleState;
import app.theme.ColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class PinKeyButton implements Function4 {
    public final float $size;
    public final boolean $selected;
    public final boolean $isAccent;
    public final String $label;
    public final K0.P_2 $labelStyle;

    public PinKeyButton(float size, boolean selected, boolean isAccent, String label, K0.P_2 labelStyle) {
        this.$size = size;
        this.$selected = selected;
        this.$isAccent = isAccent;
        this.$label = label;
        this.$labelStyle = labelStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        u.o_2 scope = (u.o_2) obj;
        GlassToggleState state = (GlassToggleState) obj2;
        O.s_2 composer = (O.s_2) obj3;
        X3.j_2.e("$this$Pressable", scope);
        X3.j_2.e("state", state);
        a0.p_2 base = P.L_2.N(androidx.compose.foundation.layout.d_2.d(a0.m_2.a, this.$size), B.e_2.b(13));
        boolean selected = this.$selected;
        boolean accent = this.$isAccent;
        // Background: faded when not selected, pressed/accent colours otherwise
        a0.p_2 withPadding = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(base,
                !selected ? h0.t_2.c(0.55F, ColorTokens.surface) : accent && state.isPressed() ? ColorTokens.pressed : accent ? ColorTokens.accent : state.isPressed() ? ColorTokens.pressed : ColorTokens.surface,
                h0.p_2.a), 14, 0.0F, 2);
        x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
        long keyHash = composer.T;
        // Folds the 64-bit key into an int by xoring its upper half into the lower before
        // truncating, so both halves affect the result; 0x100000002 gives 3.
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        O.n0_2 localMap = composer.m();
        a0.p_2 materialized = a0.a_2.c(composer, withPadding);
        z0.i_2 factory = z0.j_2.b;
        composer.f0();
        if (composer.S) {
            composer.l(factory);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, measurePolicy);
        O.b_2.F(composer, z0.j_2.e, localMap);
        z0.h_2 setKeyHash = z0.j_2.g;
        if (composer.S || !X3.j_2.a(composer.Q(), compositeKeyHash)) {
            e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }
        O.b_2.F(composer, z0.j_2.d, materialized);

        // Text colour follows a different order than the background: unselected gives muted text,
        // any press gives onPressed, then accent, then onSurface.
        long textColor = !selected ? ColorTokens.mutedText : state.isPressed() ? ColorTokens.onPressed : accent ? h0.t_2.c : ColorTokens.onSurface;
        K0.P_2 textStyle = K0.P_2.a(this.$labelStyle, textColor, 0L, null, 0L, null, 0, 0L, 16777214);

        C.k0_2.b(this.$label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);

        composer.q(true);

        return Unit.INSTANCE;
    }
}
