/*
 * Draws the face of a pressable control. The lambda receives a GlassToggleState and starts a
 * MultiTaskCoroutine effect tied to that state and to the stored hover and pressed states. It then
 * emits a clipped box whose background and label color follow state.isEnabled() and the enabled
 * field. The label is the stored string, drawn in a headline style at size 28.
 */
package app.quiz3;

import H3.Unit;
import W3.Function2;
import W3.Function4;
import X3.Intrinsics;
import app.tasks.MultiTaskCoroutine;
import app.theme.ColorTokens;
import app.theme.TextStyles;
import app.backdrop.GlassToggleState;

public final class PressableContent3 implements Function4 {
    public final O.a0_2 pressedState;
    public final float cornerRadius;
    public final boolean enabled;
    public final O.a0_2 hoverState;
    public final String label;

    public PressableContent3(O.a0_2 pressedState, float cornerRadius, boolean enabled, O.a0_2 hoverState, String label) {
        this.pressedState = pressedState;
        this.cornerRadius = cornerRadius;
        this.enabled = enabled;
        this.hoverState = hoverState;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        u.o_2 Pressable = (u.o_2) scopeArg;
        GlassToggleState state = (GlassToggleState) stateArg;
        O.s_2 composer = (O.s_2) composerArg;
        Intrinsics.e("$this$Pressable", Pressable);
        Intrinsics.e("state", state);
        Boolean pressedKey = state.isPressed();
        boolean stateChanged = composer.i(state);
        O.a0_2 pressedState = this.pressedState;
        // The effect object is rebuilt when state or pressedState changes, or on the first run
        // when Q yields the O.n_2.a marker. hoverState is captured but is not a key.
        boolean zG = stateChanged | composer.g(pressedState);
        Object effect = composer.Q();
        if (zG || effect == O.n_2.a) {
            MultiTaskCoroutine coroutine = new MultiTaskCoroutine(state, this.hoverState, pressedState, null, 24);
            composer.m0(coroutine);
            effect = coroutine;
        }
        // Restarts the effect whenever the pressed flag changes.
        O.b_2.g(composer, (Function2) effect, pressedKey);
        // cornerRadius is the only size input here; it goes to d_2.i on a0.m_2.a before the
        // B.e_2.a clip.
        a0.p_2 clipped = P.L_2.N(androidx.compose.foundation.layout.d_2.i(a0.m_2.a, this.cornerRadius), B.e_2.a);
        boolean pressed = state.isEnabled();
        boolean enabled = this.enabled;
        // Background precedence: when state.isEnabled() is true, the color is ColorMint regardless
        // of enabled. Otherwise, enabled true picks ColorRose and false picks ColorWhite.
        a0.p_2 background = androidx.compose.foundation.a_2.b(clipped, pressed ? RewardScreens.ColorMint : enabled ? RewardScreens.ColorRose : RewardScreens.ColorWhite, h0.p_2.a);
        x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
        long compoundKey = composer.T;
        int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
        O.n0_2 localMap = composer.m();
        a0.p_2 modifier = a0.a_2.c(composer, background);
        z0.i_2 nodeFactory = z0.j_2.b;
        composer.f0();
        if (composer.S) {
            composer.l(nodeFactory);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, measurePolicy);
        O.b_2.F(composer, z0.j_2.e, localMap);
        z0.h_2 setKeyHash = z0.j_2.g;
        if (composer.S || !Intrinsics.a(composer.Q(), keyHash)) {
            e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
        }
        O.b_2.F(composer, z0.j_2.d, modifier);
        K0.P_2 baseStyle = TextStyles.headline;
        long fontSize = O0.s_2.H(28);
        // When enabled is true, the label color is ColorTokens.textPrimary passed through h0.t_2.c
        // with 0.25; when false it is textPrimary unchanged. The label and background colors
        // therefore both switch on the same field.
        K0.P_2 labelStyle = K0.P_2.a(baseStyle, enabled ? h0.t_2.c(0.25F, ColorTokens.textPrimary) : ColorTokens.textPrimary, fontSize, null, 0L, null, 3, 0L, 16744444);
        C.k0_2.b(this.label, null, labelStyle, null, 0, false, 1, 0, composer, 1572864, 954);
        // Matches the box's f0. This lambda has no T check, so the box is emitted on every call.
        composer.q(true);
        return Unit.INSTANCE;
    }
}
