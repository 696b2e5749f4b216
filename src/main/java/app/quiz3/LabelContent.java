/*
 * Draws the prefix composable and then, unless f4.h_2.C0 accepts the item's meaning, a spacer and
 * a surface box. The box holds a resource label joined to that meaning. Variant 0 lays the box out
 * as a column whose text fills its width. Any other variant uses a row with a weighted text and a
 * smaller second padding value. Both variants run only when composer.T accepts the changed bits,
 * and call composer.W() otherwise.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import quiz.QuizDictationSpec;

public final class LabelContent implements W3.e_2 {
    public final int variant;
    /**
     * Called first in both variants, with 6 as its second argument, before the meaning is checked,
     * so it is drawn even when the box is not.
     */
    public final W.e_2 prefix;
    public final QuizDictationSpec item;

    public LabelContent(W.e_2 prefix, QuizDictationSpec item, int variant) {
        this.variant = variant;
        this.prefix = prefix;
        this.item = item;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0: {
                String meaning = this.item.meaning;
                O.s_2 composer = (O.s_2) composerValue;
                int changed = (Integer) changedValue;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    Integer count = 6;
                    this.prefix.f(composer, count);
                    // When C0 accepts the meaning, only an empty c0 with a different key runs; the
                    // q(false) after the branch closes whichever c0 was made.
                    if (!f4.h_2.C0(meaning)) {
                        composer.c0(225940211);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 8));
                        FillElement fill = androidx.compose.foundation.layout.d_2.a;
                        // The box modifier combines the fill element, a shape from B.e_2.b(18),
                        // surfaceColor, and padding values 24 and 14; variant 1 uses 24 and 10.
                        a0.p_2 modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(P.L_2.N(fill, B.e_2.b(18)), theme.ColorTokens.surfaceColor, h0.p_2.a), 24, 14);
                        a0.f_2 horizontal = a0.c_2.v;
                        u.r measure = u.p_2.a(u.h_2.c, horizontal, composer, 48);
                        long bits = composer.T;
                        int hash = (int) (bits ^ bits >>> 32);
                        O.n0_2 localMap = composer.m();
                        a0.p_2 modifier2 = a0.a_2.c(composer, modifier);
                        z0.k_2.h.getClass();
                        z0.i_2 factory = z0.j_2.b;
                        // Uses the same node sequence as SectionContent: create from factory when
                        // composer.S is true and call p0() otherwise, then apply the measure, the
                        // local map, the hash (only if new or changed) and the modifier.
                        composer.f0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, z0.j_2.f, measure);
                        O.b_2.F(composer, z0.j_2.e, localMap);
                        z0.h_2 reconcileHash = z0.j_2.g;
                        if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                            e1.b_2.G(hash, composer, hash, reconcileHash);
                        }
                        O.b_2.F(composer, z0.j_2.d, modifier2);
                        // The text is the resource string, then two spaces, then the meaning; for
                        // a meaning of cat it ends in two spaces followed by cat.
                        C.k0_2.b(R2.p_2.t(i3.r.m0(2131493601, composer), "  ", meaning), fill, K0.P_2.a(theme.TextStyles.bodyStyle, theme.ColorTokens.textColor, 0L, null, 0L, null, 3, 0L, 16744446), null, 0, false, 0, 0, composer, 48, 1016);
                        // q(true) closes the box node before the q(false) below closes the
                        // surrounding group.
                        composer.q(true);
                    } else {
                        composer.c0(199457686);
                    }
                    composer.q(false);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
            default: {
                String meaning = this.item.meaning;
                O.s_2 composer = (O.s_2) composerValue;
                int changed = (Integer) changedValue;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    Integer count = 6;
                    this.prefix.f(composer, count);
                    if (!f4.h_2.C0(meaning)) {
                        composer.c0(-946977886);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 8));
                        a0.p_2 modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.a, B.e_2.b(18)), theme.ColorTokens.surfaceColor, h0.p_2.a), 24, 10);
                        a0.g_2 vertical = a0.c_2.s;
                        u.Z_2 measure = u.Y_2.a(u.h_2.a, vertical, composer, 48);
                        long bits = composer.T;
                        int hash = (int) (bits ^ bits >>> 32);
                        O.n0_2 localMap = composer.m();
                        a0.p_2 modifier2 = a0.a_2.c(composer, modifier);
                        z0.k_2.h.getClass();
                        z0.i_2 factory = z0.j_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, z0.j_2.f, measure);
                        O.b_2.F(composer, z0.j_2.e, localMap);
                        z0.h_2 reconcileHash = z0.j_2.g;
                        if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                            e1.b_2.G(hash, composer, hash, reconcileHash);
                        }
                        O.b_2.F(composer, z0.j_2.d, modifier2);
                        String label = R2.p_2.t(i3.r.m0(2131493601, composer), "  ", meaning);
                        // Variant 1 sets a size built from 16 in the style, where variant 0 passes
                        // 0L in that position.
                        K0.P_2 style = K0.P_2.a(theme.TextStyles.bodyStyle, theme.ColorTokens.textColor, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
                        if (!(1.0f > 0.0f)) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true lets the text take the row's remaining width.
                        // C.k0_2.b also receives 2 here, where variant 0 passes 0.
                        C.k0_2.b(label, new LayoutWeightElement(1.0f, true), style, null, 0, false, 2, 0, composer, 1572864, 952);
                        composer.q(true);
                    } else {
                        composer.c0(-974787180);
                    }
                    composer.q(false);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
        }
    }
}
