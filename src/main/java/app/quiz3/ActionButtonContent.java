/*
 * Draws the inside of a pressable action button in one of two styles, chosen by kind. Both styles
 * read GlassToggleState.isPressed() on each call, so pressed and idle colors swap as the state
 * changes. Kind 0 draws a fixed 30-unit box with a padded, shaped background and a compact label.
 * Any other kind draws a 40-unit row with a background drawn through a cached Listener, the action
 * label and a trailing chevron tinted with the same content color. Kind 2 is the label of
 * RewardScreens.ActionButton: the text in the label style, bold when asked, in the primary or the
 * secondary text color, faded when the button is disabled.
 */
package app.quiz3;

import app.backdrop.GlassToggleState;
import app.backdrop.Listener;
import app.theme.ColorTokens;
import app.theme.Easing;
import app.theme.StatusBanner;
import app.theme.StatusIcon;
import app.theme.TextStyles;

public final class ActionButtonContent implements W3.g_2, W3.f_2 {
    public final int kind;
    public final String label;

    /**
     * The constructor takes the label first and kind second, the reverse of the field order.
     */
    public ActionButtonContent(String str, int i) {
        this.kind = i;
        this.label = str;
        this.enabled = true;
        this.primary = false;
        this.bold = false;
    }

    public final boolean enabled;
    public final boolean primary;
    public final boolean bold;

    public ActionButtonContent(boolean enabled, boolean primary, boolean bold, String text) {
        this.kind = 2;
        this.label = text;
        this.enabled = enabled;
        this.primary = primary;
        this.bold = bold;
    }

    /** Kind 2: the label, drawn in the button's box scope. */
    @Override
    public final Object e(Object scope, Object composer, Object changed) {
        long color = primary ? ColorTokens.pressed : ColorTokens.idleContent;
        K0.P_2 style = K0.P_2.a(TextStyles.label, enabled ? color : h0.t_2.c(0.4F, color), 0L, bold ? O0.x_2.q : null,
                0L, null, 3, 0L, 16744442);
        C.k0_2.b(label, null, style, null, 0, false, 1, 0, (O.s_2) composer, 0, 1018);
        return H3.n_2.a;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                u.o_2 scope = (u.o_2) obj;
                GlassToggleState state = (GlassToggleState) obj2;
                O.s_2 composer = (O.s_2) obj3;
                X3.j_2.e("$this$Pressable", scope);
                X3.j_2.e("state", state);
                // Size 30 and spacing 10 define the compact button, and spacing feeds both the
                // B.e_2.b shape and the horizontal padding.
                a0.p_2 sized = androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 30);
                float spacing = 10;
                // Here the color switches directly on isPressed. The other kind instead passes its
                // color through l.W_2.a.
                a0.p_2 padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(P.L_2.N(sized,
                        B.e_2.b(spacing)), state.isPressed() ? ColorTokens.pressedBackground : ColorTokens.idleBackground, h0.p_2.a), spacing, 0.0F, 2);
                x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
                long key = composer.T;
                int hash = (int) (key ^ key >>> 32);
                O.n0_2 localMap = composer.m();
                a0.p_2 materialized = a0.a_2.c(composer, padded);
                z0.k_2.h.getClass();
                z0.i_2 constructor = z0.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, measurePolicy);
                O.b_2.F(composer, z0.j_2.e, localMap);
                z0.h_2 setHash = z0.j_2.g;
                if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                    e1.b_2.G(hash, composer, hash, setHash);
                }
                O.b_2.F(composer, z0.j_2.d, materialized);
                // Only the color of TextStyles.compactLabel is replaced: pressedContent when
                // pressed, h0.t_2.c when idle.
                K0.P_2 textStyle = K0.P_2.a(TextStyles.compactLabel, state.isPressed() ? ColorTokens.pressedContent : h0.t_2.c, 0L, null, 0L, null, 0, 0L, 16777214);
                // Besides the style and flags, the text call differs from the other kind's only in
                // the 1 given as its seventh argument, where the other kind passes 0.
                C.k0_2.b(this.label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);
                composer.q(true);
                break;
            default:
                u.o_2 scope2 = (u.o_2) obj;
                GlassToggleState state2 = (GlassToggleState) obj2;
                O.s_2 composer2 = (O.s_2) obj3;
                X3.j_2.e("$this$Pressable", scope2);
                X3.j_2.e("state", state2);
                // The target background passes through l.W_2.a with m.d_2.n(140, 2,
                // Easing.standard) and the label "action-bg". The Listener reads the result later;
                // it is not applied directly.
                O.Q0_2 background = l.W_2.a(state2.isPressed() ? ColorTokens.pressedBackground : ColorTokens.idleBackground, m.d_2.n(140, 2, Easing.standard), "action-bg", composer2);
                long contentColor = state2.isPressed() ? ColorTokens.pressedContent : ColorTokens.idleContent;
                B.d_2 shape = B.e_2.a(50);
                a0.p_2 clipped = P.L_2.N(a0.m_2.a, shape);
                // The Listener is kept in the composer's slot. It is rebuilt only when
                // composer2.g(background) reports a change or the slot holds the O.n_2.a marker,
                // so recompositions with the same background reuse one drawer.
                boolean backgroundChanged = composer2.g(background);
                Object drawer = composer2.Q();
                if (backgroundChanged || drawer == O.n_2.a) {
                    drawer = new Listener(background, 12);
                    composer2.m0(drawer);
                }
                // Modifiers are applied in this order: clip to the 50 shape, draw through the
                // listener, fix the size at 40, then pad with 20 and 14 in the j call.
                a0.p_2 padded2 = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.draw.a_2.a(clipped,
                        (W3.c_2) drawer), 40), 20, 0.0F, 14, 0.0F, 10);
                a0.g_2 verticalAlignment = a0.c_2.s;
                // Row children are spaced by 6 and aligned by a0.c_2.s, and the label comes before
                // the icon.
                u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(6), verticalAlignment, composer2, 54);
                long key2 = composer2.T;
                int hash2 = (int) (key2 ^ key2 >>> 32);
                O.n0_2 localMap2 = composer2.m();
                a0.p_2 materialized2 = a0.a_2.c(composer2, padded2);
                z0.k_2.h.getClass();
                z0.i_2 constructor2 = z0.j_2.b;
                composer2.f0();
                if (composer2.S) {
                    composer2.l(constructor2);
                } else {
                    composer2.p0();
                }
                O.b_2.F(composer2, z0.j_2.f, rowPolicy);
                O.b_2.F(composer2, z0.j_2.e, localMap2);
                z0.h_2 setHash2 = z0.j_2.g;
                if (composer2.S || !X3.j_2.a(composer2.Q(), hash2)) {
                    e1.b_2.G(hash2, composer2, hash2, setHash2);
                }
                O.b_2.F(composer2, z0.j_2.d, materialized2);
                K0.P_2 textStyle2 = K0.P_2.a(TextStyles.actionLabel, contentColor, 0L, null, 0L, null, 0, 0L, 16777214);
                C.k0_2.b(this.label, null, textStyle2, null, 0, false, 0, 0, composer2, 0, 1018);
                // The icon is size 18 and uses the same contentColor, so the chevron matches the
                // label in both states.
                StatusBanner.icon(StatusIcon.ChevronRight, contentColor, 18, null, 0.0F, composer2, 384, 24);
                composer2.q(true);
                break;
        }
        return H3.n_2.a;
    }
}
