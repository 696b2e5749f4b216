/*
 * A four-argument composable body that draws one box around chipLabel, with mode choosing between
 * two layouts. Both layouts compute a background colour state from the toggle state's isPressed
 * and emit the box through the same composer path: a key hash, a node created or reused, then the
 * measure policy, locals and modifier. Mode 0 fixes the height at 48 and gives the colour to
 * PathBuilder.pressEffect through a cached StateLambda, then passes a colour to the label. Other
 * modes size the box by chipSize alone and inset the content by 7% of it.
 */
package app.home;

import app.motion.StateLambda;
import app.backdrop.GlassToggleState;
import app.backdrop.PathBuilder;
import app.quiz3.FamilyScreensKt;
import app.theme.ColorTokens;
import app.theme.Easing;

// Content of a pressable chip: mode 0 draws the pin-key chip, any other mode the subject chip.
public final class PressableChipRenderer implements W3.g_2 {
    public final int mode;
    public final float chipSize;
    public final W.e_2 chipLabel;

    public PressableChipRenderer(float f, W.e_2 content, int i) {
        this.mode = i;
        this.chipSize = f;
        this.chipLabel = content;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.mode;
        u.o_2 pressableScope = (u.o_2) obj;
        GlassToggleState glassToggleState = (GlassToggleState) obj2;
        O.s_2 composer = (O.s_2) obj3;
        switch (i) {
            case 0: {
                X3.j_2.e("$this$Pressable", pressableScope);
                X3.j_2.e("state", glassToggleState);
                // The colour target is chosen from isPressed on each pass, so a press or a release
                // switches it between the two background tokens.
                O.Q0_2 backgroundState = l.W_2.a(glassToggleState.isPressed() ? ColorTokens.pressedBackground : ColorTokens.background, m.d_2.n(140, 2, Easing.standard), "pin-key", composer);
                a0.p_2 sizedModifier = androidx.compose.foundation.layout.d_2.j(a0.m_2.a, chipSize, 48);
                // The StateLambda is rebuilt only when the composer reports a change in
                // backgroundState or nothing is cached yet (O.n_2.a). It is then stored with m0,
                // so later passes reuse it.
                boolean changed = composer.g(backgroundState);
                Object cached = composer.Q();
                if (changed || cached == O.n_2.a) {
                    cached = new StateLambda(backgroundState, 4);
                    composer.m0(cached);
                }
                a0.p_2 pressedModifier = PathBuilder.pressEffect(sizedModifier, (W3.a_2) cached, 12);
                x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
                long keyHash = composer.T;
                // Folds the 64-bit key hash into an int by XOR of its high and low halves; for
                // example, 0x0000000100000002 gives 3.
                int i2 = (int) (keyHash ^ (keyHash >>> 32));

                O.n0_2 localMap = composer.m();
                a0.p_2 modifier = a0.a_2.c(composer, pressedModifier);
                z0.k_2.h.getClass();
                z0.i_2 nodeFactory = z0.j_2.b;
                composer.f0();
                // composer.S chooses between building the node from nodeFactory and the p0 path,
                // and the same flag forces the hash write below.
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, measurePolicy);
                O.b_2.F(composer, z0.j_2.e, localMap);
                z0.h_2 nodeSetter = z0.j_2.g;
                // The hash is written when S is set or when the stored value differs from i2, so
                // an unchanged key skips the write.
                if (composer.S || !X3.j_2.a(composer.Q(), i2)) {
                    e1.b_2.G(i2, composer, i2, nodeSetter);
                }
                O.b_2.F(composer, z0.j_2.d, modifier);
                // The label colour is taken directly from isPressed, not from backgroundState.
                long contentColor = glassToggleState.isPressed() ? ColorTokens.pressedContent : ColorTokens.content;
                chipLabel.e(new h0.t_2(contentColor), composer, 0);
                composer.q(true);
                break;
            }
            default: {
                X3.j_2.e("$this$Pressable", pressableScope);
                X3.j_2.e("state", glassToggleState);
                // When not pressed, the target here comes from h0.t_2.c with 0.14f, not from the
                // background token that mode 0 uses.
                O.Q0_2 backgroundState = l.W_2.a(glassToggleState.isPressed() ? ColorTokens.pressedBackground : h0.t_2.c(0.14f, h0.t_2.c), m.d_2.n(160, 2, Easing.standard), "subject-chip-bg", composer);
                a0.m_2 base = a0.m_2.a;
                float size = chipSize;
                a0.p_2 sizedModifier = androidx.compose.foundation.layout.d_2.i(base, size);
                B.d_2 shape = B.e_2.a;
                // The width argument to j4.j_2.g is 2 when size is at least 60 and 1 below that,
                // so 56 gives 1 and 64 gives 2. The padding is size * 0.07f, so 60 gives 4.2.
                a0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(j4.j_2.g(androidx.compose.foundation.a_2.b(P.L_2.N(sizedModifier, shape), ((h0.t_2) backgroundState.getValue()).a_3, h0.p_2.a), Float.compare(size, 60) >= 0 ? (float) 2 : 1, FamilyScreensKt.tintAlpha, shape), size * 0.07f);
                x0.K_2 measurePolicy2 = u.l_2.d(a0.c_2.m, false);
                long keyHash2 = composer.T;
                int i3 = (int) (keyHash2 ^ (keyHash2 >>> 32));

                O.n0_2 localMap2 = composer.m();
                a0.p_2 modifier2 = a0.a_2.c(composer, paddedModifier);
                z0.k_2.h.getClass();
                z0.i_2 nodeFactory2 = z0.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory2);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, measurePolicy2);
                O.b_2.F(composer, z0.j_2.e, localMap2);
                z0.h_2 nodeSetter2 = z0.j_2.g;
                if (composer.S || !X3.j_2.a(composer.Q(), i3)) {
                    e1.b_2.G(i3, composer, i3, nodeSetter2);
                }
                O.b_2.F(composer, z0.j_2.d, modifier2);
                // Unlike mode 0, the label here gets no colour argument.
                chipLabel.f(composer, 0);
                composer.q(true);
                break;
            }
        }
        return H3.n_2.a;
    }
}
