/*
 * Lays out a full-size box with the background color and draws a frost veil inside it. The veil
 * gets the selected wallpaper's picture only when a wallpaper is selected. Section opens a group with d0 and
 * emits a node. It then sets the node's measure policy, composition locals, compound hash and
 * modifier, draws the veil and closes the node with q(true). Two action thunks are remembered
 * across recompositions, so the same instances are reused each time. After all of this a
 * ContentEffect is attached for the next recomposition.
 */
package app.quiz3;

import remote.AppEnvironment;
import app.home.ActionThunk;
import app.home.ClockWidgetKt;
import app.theme.ColorTokens;

public abstract class CardSection {
    public static final float sectionSpacing;
    public static final float sectionWidth;

    static {
        sectionWidth = 28;
        sectionSpacing = 16;
    }

    public static final void Section(a0.p_2 modifier, O.s_2 composer, int changed) {
        composer.d0(1918802417);
        // Because 6 is ORed in, (flags & 3) is 2 or 3. Incoming changed 0 gives flags 6, so T's
        // second argument is false. Changed 1 gives 7, so it is true.
        int flags = changed | 6;
        if (composer.T(flags & 1, (flags & 3) != 2)) {
            a0.p_2 backgroundModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, ColorTokens.background, h0.p_2.a);
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.i, false);
            long compoundKey = composer.T;
            // folds the 64-bit compound key into an int hash
            int hash = (int) (compoundKey ^ compoundKey >>> 32);
            O.n0_2 compositionLocals = composer.m();
            a0.p_2 modifierMaterialize = a0.a_2.c(composer, backgroundModifier);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            // When S is set the factory is passed to l; otherwise p0 is called. S also forces the
            // hash to be written below.
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, compositionLocals);
            z0.h_2 setter = z0.j_2.g;
            // The hash is written when S is set or when the value returned by Q differs from it.
            if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                e1.b_2.G(hash, composer, hash, setter);
            }
            O.b_2.F(composer, z0.j_2.d, modifierMaterialize);
            AppEnvironment environment = AppEnvironment.INSTANCE;
            h0.g_2 account = AppEnvironment.fallbackImage();
            // Without a selected wallpaper the art is passed as null.
            if (AppEnvironment.getBackdropSource() == null) {
                account = null;
            }
            Object rememberedValue = composer.Q();
            O.V_2 empty = O.n_2.a;
            // Each thunk is built only when Q returns the empty marker, then stored with m0, so
            // later recompositions get the stored one. The two thunks are separate instances with
            // the same argument, 22.
            if (rememberedValue == empty) {
                rememberedValue = new ActionThunk(22);
                composer.m0(rememberedValue);
            }
            W3.a_2 action = (W3.a_2) rememberedValue;
            Object rememberedValue2 = composer.Q();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ActionThunk(22);
                composer.m0(rememberedValue2);
            }
            ClockWidgetKt.drawFrostVeil(account, action, (W3.a_2) rememberedValue2, composer, 432);
            composer.q(true);
            // After drawing, the modifier handed to the ContentEffect becomes a0.m_2.a. The skip
            // path keeps the caller's modifier.
            modifier = a0.m_2.a;
        } else {
            composer.W();
        }
        O.s0_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // The effect receives the original changed value, not the widened flags.
            scopeUpdate.d = new ContentEffect(modifier, changed, 0);
        }
    }
}
