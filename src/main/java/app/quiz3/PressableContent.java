/*
 * Draws the content of a pressable key: a sized box whose background and tint follow the enabled,
 * pressed and highlighted states, with a BackgroundPainter drawn in a smaller inner area. compact
 * lowers the value passed to B.e_2.b from 13 to 10 and the inner size from 22 to 18.
 * state.isPressed() is read on every call, so a press changes the colors on that same pass.
 */
package app.quiz3;

import app.backdrop.GlassToggleState;
import theme.ColorTokens;

public final class PressableContent implements W3.g_2 {
    public final float size;
    public final boolean compact;
    public final boolean enabled;
    public final boolean highlighted;
    public final boolean selected;

    public PressableContent(float f, boolean z, boolean z2, boolean z3, boolean z4) {
        this.size = f;
        this.compact = z;
        this.enabled = z2;
        this.highlighted = z3;
        this.selected = z4;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        u.o_2 pressable = (u.o_2) obj;
        GlassToggleState state = (GlassToggleState) obj2;
        O.s_2 composer = (O.s_2) obj3;
        Integer changedFlags = (Integer) obj4;
        X3.j_2.e("$this$Pressable", pressable);
        X3.j_2.e("state", state);
        a0.m_2 companion = a0.m_2.a;
        a0.p_2 modifierI = androidx.compose.foundation.layout.d_2.i(companion, this.size);
        boolean z = this.compact;
        a0.p_2 modifierWithDefaultLayerParams = P.L_2.N(modifierI, B.e_2.b(z ? 10 : 13));

        boolean z2 = this.enabled;
        // For a disabled key, keyBackground goes through h0.t_2.c with 0.55 and pressing is
        // ignored. An enabled key switches between keyPressedBackground and keyBackground
        // depending on isPressed.
        long bg = !z2 ? h0.t_2.c(0.55F, ColorTokens.keyBackground) : state.isPressed() ? ColorTokens.keyPressedBackground : ColorTokens.keyBackground;
        a0.p_2 modifierBackground = androidx.compose.foundation.a_2.b(modifierWithDefaultLayerParams, bg, h0.p_2.a);
        x0.K_2 boxMeasurePolicyD = u.l_2.d(a0.c_2.m, false);
        long compositeKey = composer.T;
        // Uses the same XOR fold of composer.T into an int, which is compared with composer.Q()
        // before e1.b_2.G is called.
        int i6 = (int) (compositeKey ^ (compositeKey >>> 32));
        O.n0_2 composeNode = composer.m();
        a0.p_2 modifier1 = a0.a_2.c(composer, modifierBackground);
        z0.k_2.h.getClass();
        z0.i_2 nodeFactory = z0.j_2.b;
        composer.f0();
        if (composer.S) {
            composer.l(nodeFactory);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, boxMeasurePolicyD);
        O.b_2.F(composer, z0.j_2.e, composeNode);
        z0.h_2 nodeSetter = z0.j_2.g;
        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(i6))) {
            e1.b_2.G(i6, composer, i6, nodeSetter);
        }
        O.b_2.F(composer, z0.j_2.d, modifier1);
        long tint;
        // The tint is chosen in order of priority: disabled, then pressed, then highlighted, then
        // plain content. A key that is both pressed and highlighted therefore gets pressedContent.
        if (!z2) {
            tint = ColorTokens.disabledContent;
        } else if (state.isPressed()) {
            tint = ColorTokens.pressedContent;
        } else if (highlighted) {
            tint = ColorTokens.highlightContent;
        } else {
            tint = ColorTokens.content;
        }
        a0.p_2 modifierWithDefaultLayerParams2 = androidx.compose.foundation.layout.d_2.i(companion, z ? 18 : 22);
        // BackgroundPainter is rebuilt only when selected or tint reports a change or composer.Q()
        // returns O.n_2.a. A press that changes the tint therefore yields a new painter.
        boolean changed = composer.h(selected) | composer.f(tint);
        Object objQ = composer.Q();
        if (changed || objQ == O.n_2.a) {
            objQ = new BackgroundPainter(tint, selected);
            composer.m0(objQ);
        }
        j4.v_2.a(modifierWithDefaultLayerParams2, (W3.c_2) objQ, composer, 0);
        composer.q(true);
        return H3.n_2.a;
    }
}
