/*
 * Draws the inside of a pressable toggle in one of two variants chosen by the flags field. Colours
 * come from isSelected and the GlassToggleState argument. Variant 0 is a single clipped, coloured
 * and padded box holding a label that switches between open and close wording. Any other value
 * opens an outer box with a clipped inner chip that holds a ChevronLeft icon. Each box opened with
 * f0 is closed by its own q(true), so the two variants end with one close and two closes
 * respectively.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import app.orchard.tv.R;

import app.backdrop.GlassToggleState;
import app.drag.child.PolicyHelpers;
import theme.ColorTokens;
import theme.IconGlyph;
import theme.IconsKt;
import theme.TextStyles;

public final class PressableIconContent implements W3.g_2 {
    public final int flags;
    public final boolean isSelected;

    public PressableIconContent(int flags, boolean isSelected) {
        this.flags = flags;
        this.isSelected = isSelected;
    }

    @Override
    public final Object i(Object scope, Object state, Object composerArg, Object changed) {
        int i = this.flags;
        boolean selected = this.isSelected;
        u.o_2 pressableScope = (u.o_2) scope;
        GlassToggleState glassToggleState = (GlassToggleState) state;
        O.s_2 composer = (O.s_2) composerArg;
        X3.j_2.e("$this$Pressable", pressableScope);
        X3.j_2.e("state", glassToggleState);
        // flags acts only as a variant selector here: 0 gives the label box and every other value
        // gives the chevron chip.
        switch (i) {
            case 0: {
                a0.p_2 modifierSized = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.m(a0.m_2.a, 0.0F, 260, 1), 40);
                float f = 14;
                a0.p_2 modifierClip = P.L_2.N(modifierSized, B.e_2.b(f));
                // Colour precedence: if selected, accent at 0.6F through h0.t_2.c. Otherwise, if
                // enabled, surfaceMuted at 0.82F. Otherwise, plain surfaceMuted.
                long color = selected ? h0.t_2.c(0.6F, ColorTokens.accent) : glassToggleState.isEnabled() ? h0.t_2.c(0.82F, ColorTokens.surfaceMuted) : ColorTokens.surfaceMuted;
                a0.p_2 modifierPadded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(modifierClip, color, h0.p_2.a), f, 0.0F, 2);
                x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
                long hash = composer.T;
                // Folds the 64-bit composer.T into an int by XOR-ing its high and low halves. For
                // T = 0x100000002, the shift gives 1, the XOR gives 0x100000003, and the cast
                // keeps 3.
                int compoundKeyHash = (int) (hash ^ hash >>> 32);
                O.n0_2 localMap = composer.m();
                a0.p_2 materialized = a0.a_2.c(composer, modifierPadded);
                z0.i_2 constructor = z0.j_2.b;
                composer.f0();
                // S decides between calling l with the constructor and calling p0. The F calls
                // after it apply whichever path ran.
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, measurePolicy);
                O.b_2.F(composer, z0.j_2.e, localMap);
                z0.h_2 setKeyHash = z0.j_2.g;
                // G is called only when S is set or Q() differs from the computed key hash, so an
                // unchanged hash skips the write.
                if (composer.S || !X3.j_2.a(composer.Q(), compoundKeyHash)) {
                    e1.b_2.G(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                }
                O.b_2.F(composer, z0.j_2.d, materialized);
                // The label string depends on isSelected alone: select_action_close when selected,
                // select_action_open otherwise.
                C.k0_2.b(PolicyHelpers.stringResource(selected ? R.string.select_action_close : R.string.select_action_open, composer), null, K0.P_2.a(TextStyles.labelStyle, ColorTokens.textColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
                composer.q(true);
                break;
            }
            default: {
                FillElement fill = androidx.compose.foundation.layout.d_2.c;
                a0.h_2 alignment = a0.c_2.m;
                x0.K_2 outerPolicy = u.l_2.d(alignment, false);
                long outerHash = composer.T;
                int outerKeyHash = (int) (outerHash ^ outerHash >>> 32);
                O.n0_2 outerLocals = composer.m();
                a0.p_2 outerModifier = a0.a_2.c(composer, fill);
                z0.i_2 constructor = z0.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.p0();
                }
                z0.h_2 setMeasurePolicy = z0.j_2.f;
                O.b_2.F(composer, setMeasurePolicy, outerPolicy);
                z0.h_2 setLocalMap = z0.j_2.e;
                O.b_2.F(composer, setLocalMap, outerLocals);
                z0.h_2 setKeyHash = z0.j_2.g;
                if (composer.S || !X3.j_2.a(composer.Q(), outerKeyHash)) {
                    e1.b_2.G(outerKeyHash, composer, outerKeyHash, setKeyHash);
                }
                z0.h_2 setModifier = z0.j_2.d;
                O.b_2.F(composer, setModifier, outerModifier);
                a0.p_2 clipped = P.L_2.N(androidx.compose.foundation.layout.d_2.j(a0.m_2.a, 44, 20), B.e_2.b(7));
                // Unlike variant 0, an unselected chip takes accent at 0.55F regardless of press.
                // A selected chip takes pressedSurface while pressed and full accent otherwise.
                a0.p_2 background = androidx.compose.foundation.a_2.b(clipped, !selected ? h0.t_2.c(0.55F, ColorTokens.accent) : glassToggleState.isPressed() ? ColorTokens.pressedSurface : ColorTokens.accent, h0.p_2.a);
                x0.K_2 innerPolicy = u.l_2.d(alignment, false);
                long innerHash = composer.T;
                int innerKeyHash = (int) (innerHash ^ innerHash >>> 32);
                O.n0_2 innerLocals = composer.m();
                a0.p_2 innerModifier = a0.a_2.c(composer, background);
                composer.f0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, setMeasurePolicy, innerPolicy);
                O.b_2.F(composer, setLocalMap, innerLocals);
                if (composer.S || !X3.j_2.a(composer.Q(), innerKeyHash)) {
                    e1.b_2.G(innerKeyHash, composer, innerKeyHash, setKeyHash);
                }
                O.b_2.F(composer, setModifier, innerModifier);
                // The tint follows the same selection-first precedence: disabledContent when
                // unselected, textColor when selected and pressed, content when selected and not
                // pressed.
                long tint = !selected ? ColorTokens.disabledContent : glassToggleState.isPressed() ? ColorTokens.textColor : ColorTokens.content;
                IconsKt.Icon(IconGlyph.ChevronLeft, tint, 13, null, 0.0F, composer, 390, 24);
                // The first q(true) closes the inner chip box and the second closes the outer box,
                // one for each f0 above.
                composer.q(true);
                composer.q(true);
                break;
            }
        }
        return H3.n_2.a;
    }
}
