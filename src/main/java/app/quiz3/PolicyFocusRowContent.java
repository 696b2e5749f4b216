/*
 * Draws the content of one selectable row. A label takes the remaining width, and a nested row
 * after it holds either a previous arrow, a value and a next arrow, or the value alone. The row
 * scope, the selected flag, the composer and the change flags all arrive through i, and the
 * selected flag only changes colors.
 */
package app.quiz3;

import app.theme.ColorTokens;
import app.theme.TextStyles;

/**
 * Four-argument callback; the arrow callbacks and their enabled flags are used only when isFirst
 * is true.
 */
public final class PolicyFocusRowContent implements W3.g_2 {
    public final String label;
    public final boolean isFirst;
    public final boolean previousEnabled;
    public final W3.a_2 onPrevious;
    public final String nextLabel;
    public final boolean nextEnabled;
    public final W3.a_2 onNext;

    public PolicyFocusRowContent(String str, boolean z, boolean z2, W3.a_2 onPrevious,
                                String str2, boolean z3, W3.a_2 onNext) {
        this.label = str;
        this.isFirst = z;
        this.previousEnabled = z2;
        this.onPrevious = onPrevious;
        this.nextLabel = str2;
        this.nextEnabled = z3;
        this.onNext = onNext;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        u.a0_2 rowScope = (u.a0_2) obj;
        boolean selected = (Boolean) obj2;
        O.s_2 composer = (O.s_2) obj3;
        int bits = (Integer) obj4;

        // When the caller has not already marked a parameter, the composer compares it: rowScope
        // sets 4 if changed and 2 if not, and selected sets 32 or 16.
        if ((bits & 6) == 0) {
            bits |= composer.g(rowScope) ? 4 : 2;
        }
        if ((bits & 48) == 0) {
            bits |= composer.h(selected) ? 32 : 16;
        }

        // The body runs when T allows it, and T's second argument is false only when the masked
        // flags equal 146; otherwise composer.W() is called instead of drawing.
        if (composer.T(bits & 1, (bits & 147) != 146)) {
            // A selected row draws the label in a color made from selectedText by h0.t_2.c with
            // 0.72f, and the value in selectedText; an unselected row uses labelText and
            // mutedText.
            long labelColor = selected ? h0.t_2.c(0.72f, ColorTokens.selectedText) : ColorTokens.labelText;
            long nextLabelColor = selected ? ColorTokens.selectedText : ColorTokens.mutedText;

            K0.P_2 labelStyle = K0.P_2.a(TextStyles.bodyText, labelColor, O0.s_2.H(15), null, 0L, null, 0, 0L, 16777212);
            // rowScope.a(1.0f) gives the label the remaining row width, which pushes the value
            // group to the end.
            a0.p_2 labelModifier = rowScope.a(1.0f);
            C.k0_2.b(this.label, labelModifier, labelStyle, null, 0, false, 0, 0, composer, 0, 1016);

            u.Z_2 rowMeasurePolicy = u.Y_2.a(u.h_2.b, a0.c_2.s, composer, 54);
            long compositeKeyHash = composer.T;
            // The 64-bit composer.T is folded into an int by XORing its high and low halves.
            int compositeKey = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);

            O.n0_2 compositionLocalMap = composer.m();
            a0.m_2 modifierCompanion = a0.m_2.a;
            a0.p_2 materialized = a0.a_2.c(composer, modifierCompanion);

            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            // When composer.S is set, the node is created through l(constructor); otherwise p0()
            // is called. The measure policy, local map and modifier are written after either
            // branch.
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }

            O.b_2.F(composer, z0.j_2.f, rowMeasurePolicy);
            O.b_2.F(composer, z0.j_2.e, compositionLocalMap);

            z0.h_2 setCompositeKeyHash = z0.j_2.g;
            // The key hash is written only when composer.S is set or the stored value differs.
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKeyHash);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);

            // Each c0 group is closed by the q(false) in its own branch, then the outer group at
            // the next q(false) and the node with q(true); any change to the branches must keep
            // these pairs matched.
            composer.c0(612373726);
            if (this.isFirst) {
                composer.c0(612572219);
                // First row: a previous arrow, the value fixed at 64 wide in navText, then a next
                // arrow.
                ButtonsKt.ArrowButton(6, composer, this.onPrevious, "‹", this.previousEnabled);
                K0.P_2 navTextStyle = K0.P_2.a(TextStyles.valueText, ColorTokens.navText, O0.s_2.H(16), null, 0L, null, 3, 0L, 16744444);
                a0.p_2 navSize = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 64);
                C.k0_2.b(this.nextLabel, navSize, navTextStyle, null, 0, false, 1, 0, composer, 1572912, 952);
                ButtonsKt.ArrowButton(6, composer, this.onNext, "›", this.nextEnabled);
                composer.q(false);
            } else {
                composer.c0(613127677);
                // Other rows show only the value, 120 wide and colored by selection.
                K0.P_2 pageTextStyle = K0.P_2.a(TextStyles.valueText, nextLabelColor, O0.s_2.H(16), null, 0L, null, 6, 0L, 16744444);
                a0.p_2 pageSize = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 120);
                C.k0_2.b(this.nextLabel, pageSize, pageTextStyle, null, 0, false, 1, 0, composer, 1572912, 952);
                composer.q(false);
            }
            composer.q(false);

            composer.q(true);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
