/*
 * Renders one of five composable bodies selected by kind, each taking its inputs as three untyped
 * objects. Kind 0 draws an animated frame from a pair whose direction depends on the frame's
 * parity. Kinds 1 to 3 and the default draw a toggle's text, icon, mark or canvas, tinted from
 * enabled and the focused flag passed in. Each lambda or animatable they build comes from the
 * object returned by composer.Q. It is rebuilt and stored with m0 only when Q returns the O.n_2.a
 * sentinel or a captured input has changed.
 */
package app.home;

import androidx.compose.foundation.layout.FillElement;

import app.quiz3.CanvasFocusLambda;
import app.quiz3.PuzzleScreens;
import app.theme.AppTypography;

public final class ComposeSwitchLambda implements W3.f_2 {
    public final int $kind;
    public final boolean $enabled;

    public ComposeSwitchLambda(int kind, boolean enabled) {
        this.$kind = kind;
        this.$enabled = enabled;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.$kind) {
            case 0: {
                H3.g_2 pair = (H3.g_2) obj;
                O.s_2 composer = (O.s_2) obj2;
                H3.n_2 unit = H3.n_2.a;
                if (pair != null) {
                    // Both branches call c0 with distinct constants and share the q(false) after
                    // the if, so an early return added inside either branch would skip that call.
                    composer.c0(-1722118804);
                    Object objRememberedValue = composer.Q();
                    O.V_2 empty = O.n_2.a;
                    // The first pass sees the sentinel, creates m.d_2.a(0.0F) and stores it with
                    // m0; later passes receive that stored instance from Q.
                    if (objRememberedValue == empty) {
                        objRememberedValue = m.d_2.a(0.0F);
                        composer.m0(objRememberedValue);
                    }
                    m.c_2 animatable = (m.c_2) objRememberedValue;
                    boolean enabled = this.$enabled;
                    // The non-short-circuit | makes both h and i run every time; a change in
                    // either enabled or the animatable instance rebuilds the AnimationLambda.
                    boolean zChanged = composer.h(enabled) | composer.i(animatable);
                    Object objRememberedValue2 = composer.Q();
                    if (zChanged || objRememberedValue2 == empty) {
                        objRememberedValue2 = new AnimationLambda(enabled, animatable, null);
                        composer.m0(objRememberedValue2);
                    }
                    // O.b_2.g is keyed with unit, which is the same object on every pass.
                    O.b_2.g(composer, (W3.e_2) objRememberedValue2, unit);
                    // even frames draw upright, odd frames mirrored
                    float direction = ((Number) pair.i).intValue() % 2 == 0 ? 1.0F : -1.0F;
                    FillElement fill = androidx.compose.foundation.layout.d_2.c;
                    // For frame 4 the direction is 1.0F, and for frame 5 it is -1.0F. A change of
                    // sign or of animatable rebuilds the GraphicsLayerLambda, which is built with
                    // the constant 5.
                    boolean zChanged2 = composer.i(animatable) | composer.d(direction);
                    Object objRememberedValue3 = composer.Q();
                    if (zChanged2 || objRememberedValue3 == empty) {
                        objRememberedValue3 = new GraphicsLayerLambda(animatable, direction, 5);
                        composer.m0(objRememberedValue3);
                    }
                    a0.p_2 modifier = androidx.compose.ui.graphics.a_2.a(fill, (W3.c_2) objRememberedValue3);
                    boolean zChanged3 = composer.i(pair);
                    Object objRememberedValue4 = composer.Q();
                    // Only a different pair instance rebuilds the FrameDrawLambda.
                    if (zChanged3 || objRememberedValue4 == empty) {
                        objRememberedValue4 = new FrameDrawLambda(pair, 0);
                        composer.m0(objRememberedValue4);
                    }
                    j4.v_2.a(modifier, (W3.c_2) objRememberedValue4, composer, 0);
                } else {
                    composer.c0(-1758261177);
                }
                composer.q(false);
                return unit;
            }
            case 1: {
                boolean focused = (Boolean) obj;
                O.s_2 composer = (O.s_2) obj2;
                int changed = (Integer) obj3;
                // When neither bit of mask 6 is set, the bits are filled from composer.h(focused):
                // 4 if it returns true, 2 otherwise.
                if ((changed & 6) == 0) {
                    changed |= composer.h(focused) ? 4 : 2;
                }
                // T receives the low bit and whether changed & 0x13 differs from 18; when T
                // returns false the body is skipped and W() runs instead. For example, changed 18
                // passes false, and changed 20 gives 16 and passes true.
                if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                    // The text is sized O0.s_2.H(12) and uses AppTypography.body with the toggle
                    // tint applied.
                    C.k0_2.b(i3.r.m0(2131493592, composer), null,
                            K0.P_2.a(AppTypography.body, PuzzleScreens.toggleTint(this.$enabled, focused),
                                    O0.s_2.H(12), null, 0L, null, 0, 0L, 16777212),
                            null, 0, false, 1, 0, composer, 1572864, 954);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
            case 2: {
                boolean focused = (Boolean) obj;
                O.s_2 composer = (O.s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.h(focused) ? 4 : 2;
                }
                if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                    // The icon is sized 18 through d_2.i, the mark below 20, and the default case
                    // uses d_2.j with 26 and 14.
                    PuzzleScreens.ToggleIcon(PuzzleScreens.toggleTint(this.$enabled, focused),
                            androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 18), composer, 0);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
            case 3: {
                boolean focused = (Boolean) obj;
                O.s_2 composer = (O.s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.h(focused) ? 4 : 2;
                }
                if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                    PuzzleScreens.ToggleMark(PuzzleScreens.toggleTint(this.$enabled, focused),
                            androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 20), composer, 0);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
            default: {
                boolean focused = (Boolean) obj;
                O.s_2 composer = (O.s_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.h(focused) ? 4 : 2;
                }
                if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                    a0.p_2 modifier = androidx.compose.foundation.layout.d_2.j(a0.m_2.a, 26, 14);
                    boolean enabled = this.$enabled;
                    // (changed & 0xe) == 4 holds when focused was recorded with bit 4; that
                    // result, or a change in enabled, rebuilds CanvasFocusLambda(0, enabled,
                    // focused).
                    boolean zChanged = composer.h(enabled) | (changed & 0xe) == 4;
                    Object objRememberedValue = composer.Q();
                    if (zChanged || objRememberedValue == O.n_2.a) {
                        objRememberedValue = new CanvasFocusLambda(0, enabled, focused);
                        composer.m0(objRememberedValue);
                    }
                    j4.v_2.a(modifier, (W3.c_2) objRememberedValue, composer, 0);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
        }
    }
}
