/*
 * Renders the content of a pressable row: it builds a sized, padded and coloured row, then fills
 * it with a check indicator, a spacer, an optional label and a pinyin title. The compact flag
 * picks every size, and the pressed state from PressableState picks the colours. i must be called
 * with a scope, state, composer and Integer, in that order, or the casts fail.
 */
package app.quiz3;

import app.brightness.AppUtils;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.d_2;

import components.PressableState;
import theme.ColorTokens;
import theme.TextStyles;

import java.util.List;

public final class PressableLabelContent implements W3.g_2 {
    public final boolean isCompact;
    public final boolean isSelected;
    public final boolean isHighlighted;
    public final String label;
    public final String title;
    public final List items;
    public final boolean isVisible;

    public PressableLabelContent(boolean isCompact, boolean isSelected, boolean isHighlighted,
                                  String label, String title, List items, boolean isVisible) {
        this.isCompact = isCompact;
        this.isSelected = isSelected;
        this.isHighlighted = isHighlighted;
        this.label = label;
        this.title = title;
        this.items = items;
        this.isVisible = isVisible;
    }

    @Override
    public final Object i(Object o1, Object o2, Object o3, Object o4) {
        u.o_2 scope = (u.o_2) o1;
        PressableState state = (PressableState) o2;
        O.s_2 composer = (O.s_2) o3;
        // The changed value is cast but never read, so it has no effect on the output.
        Integer changed = (Integer) o4;
        X3.j_2.e("$this$Pressable", scope);
        X3.j_2.e("state", state);

        a0.p_2 modifier = a0.m_2.a;
        // Compact rows use a 36 height and 10 corner size; regular rows use 56 and 13.
        a0.p_2 harmonyModifier = P.L_2.N(
                d_2.f(this.isCompact ? modifier : d_2.a,
                        this.isCompact ? 36 : 56, 0.0f, 2),
                B.e_2.b(this.isCompact ? (float) 10 : 13));

        boolean isPressed = state.isPressed();
        boolean isSelected = this.isSelected;

        // Pressed wins over selected. A row that is both selected and pressed uses
        // pressedContainer, and only an unpressed selected row uses selectedContainer.
        long bgColor = isPressed ? ColorTokens.pressedContainer :
                       isSelected ? ColorTokens.selectedContainer : ColorTokens.container;
        // Padding is 8 by 4 when compact and 16 by 10 otherwise.
        a0.p_2 modifier3 = androidx.compose.foundation.layout.a_2.g(
                a_2.b(harmonyModifier, bgColor, h0.p_2.a),
                this.isCompact ? 8 : 16, this.isCompact ? (float) 4 : 10);

        // Emit the row node: measure policy, composition locals, key hash and modifier
        u.Z_2 measurePolicy = u.Y_2.a(u.h_2.a, a0.c_2.s, composer, 48);
        long buildHash = composer.T;
        // The 64-bit key is folded to an int by XOR of its halves, so for example 0x1_00000002
        // becomes 1 ^ 2 = 3.
        int hashCode = (int) (buildHash ^ (buildHash >>> 32));
        O.n0_2 localMap = composer.m();
        a0.p_2 composedModifier = a0.a_2.c(composer, modifier3);
        z0.k_2.h.getClass();
        z0.i_2 nodeFactory = z0.j_2.b;
        composer.f0();
        // When composer.S is set, a new node is made from nodeFactory; otherwise p0 is called
        // instead.
        if (composer.S) {
            composer.l(nodeFactory);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, measurePolicy);
        O.b_2.F(composer, z0.j_2.e, localMap);
        z0.h_2 hashSetter = z0.j_2.g;
        // The hash is written only when composer.S is set or the stored value differs from
        // hashCode, which avoids rewriting an unchanged value.
        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(hashCode))) {
            e1.b_2.G(hashCode, composer, hashCode, hashSetter);
        }
        O.b_2.F(composer, z0.j_2.d, composedModifier);

        // The pressed state is read again here rather than reusing isPressed, so the indicator
        // gets the current value at this point.
        boolean localIsPressed = state.isPressed();
        QuizComposables.CheckIndicator(this.isHighlighted, isSelected, localIsPressed, composer, 0);
        u.c_2.d(composer, d_2.l(modifier, this.isCompact ? (float) 6 : 10));

        K0.P_2 labelStyle = this.isCompact ? TextStyles.labelSmall : TextStyles.labelLarge;
        // Scale the style's font size, keeping its unit type bits
        long labelFontSize = labelStyle.a.b;
        float scaleFactor = AppUtils.resolveScaleForLayout(composer);
        O0.s_2.n(labelFontSize);
        // For example, a 14 size with a scale factor of 1.2 becomes 16.8 in the same unit.
        long scaledFontSize = O0.s_2.O(W0.o_2.c(labelFontSize) * scaleFactor, 0xFF00000000L & labelFontSize);
        K0.P_2 mergedStyle = K0.P_2.a(labelStyle,
                state.isPressed() ? ColorTokens.pressedContent : ColorTokens.content, scaledFontSize, null, 0L, null, 0, 0L, 16777212);

        String labelText = this.label;
        // An empty label emits no text. The two branches use different c0 keys, and the single
        // q(false) below closes whichever one ran.
        if (labelText.length() > 0) {
            composer.c0(362138186);
            C.k0_2.b(labelText, null, mergedStyle, null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.c0(197113747);
        }
        composer.q(false);

        a0.p_2 modifier4 = a0.m_2.a;
        a0.p_2 modifier5;
        // Only non-compact rows give the title a weight of 1 with fill, so it takes the width left
        // over in the row; compact rows pass the plain modifier.
        if (!this.isCompact) {
            if (!(1.0f > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            modifier5 = new LayoutWeightElement(1.0f, true);
        } else {
            modifier5 = modifier4;
        }

        // The title reuses the label's merged style, so it follows the same pressed colour and
        // scaled size.
        ComponentsKt.PinyinText(this.title, this.items, mergedStyle, modifier5, this.isVisible, composer, 0, 0);
        composer.q(true);
        return H3.n_2.a;
    }
}
