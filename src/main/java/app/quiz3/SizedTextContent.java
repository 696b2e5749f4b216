/*
 * Draws, for a ContentKind, a layout node holding a status icon sized from a width value,
 * followed by a caption title. The icon size comes from size in three steps. Then the node is
 * opened with f0(), its measure policy, locals, key hash and modifier are set, the children are
 * emitted, and q(true) closes it. Both switch cases run the same code, so variant does not change
 * the output.
 */
package app.quiz3;

import app.theme.ColorTokens;
import app.theme.TextStyles;

public final class SizedTextContent implements W3.e_2 {
    public final int variant;
    public final float size;
    public final ContentKind label;

    /**
     * size is read only as a threshold value for the icon size; label feeds both the icon and the
     * title.
     */
    public SizedTextContent(float f, ContentKind familyRecord, int i) {
        this.variant = i;
        this.size = f;
        this.label = familyRecord;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int variant = this.variant;
        O.s_2 composer = (O.s_2) obj;
        switch (variant) {
            case 0:
                {
                    int changed = (Integer) obj2;
                    // The second argument to T is false only when changed & 3 is 2 (for example
                    // changed 6); when T returns false, the body is skipped and W() runs.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Worked thresholds: size 300 gives 84, 380 gives 96 because 380 is not
                        // below 380, and 500 gives 140.
                        float size = this.size;
                        // The icon grows in steps with the available width.
                        float fontSize = Float.compare(size, 380) < 0 ? 84 : Float.compare(size, 500) < 0 ? 96 : 140;
                        a0.m_2 modifierCompanion = a0.m_2.a;
                        a0.p_2 boxModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 160);
                        a0.f_2 center = a0.c_2.v;
                        u.r measurePolicy = u.p_2.a(u.h_2.c, center, composer, 48);
                        long keyHash = composer.T;
                        // The 64-bit key is folded to an int by XORing its two halves; for T =
                        // 0x0000000100000002 this gives 1 ^ 2 = 3.
                        int compositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
                        O.n0_2 compositionLocals = composer.m();
                        a0.p_2 columnModifier = a0.a_2.c(composer, boxModifier);
                        z0.k_2.h.getClass();
                        z0.i_2 genericFactory = z0.j_2.b;
                        composer.f0();
                        // When composer.S is set, l(genericFactory) runs, otherwise p0() does; the
                        // F setter calls below run in both cases.
                        if (composer.S) {
                            composer.l(genericFactory);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, z0.j_2.f, measurePolicy);
                        O.b_2.F(composer, z0.j_2.e, compositionLocals);
                        z0.h_2 nodeSetter = z0.j_2.g;
                        // The key hash is written only when S is set or the value from Q() differs
                        // from it, so an equal key is not written again.
                        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(compositeKeyHash))) {
                            e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, nodeSetter);
                        }
                        O.b_2.F(composer, z0.j_2.d, columnModifier);
                        ContentKind it = this.label;
                        QuizComposables.StatusIcon(it, fontSize, composer, 0);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 8));
                        String title = QuizComposables.titleFor(it, composer);
                        // The title uses TextStyles.caption recoloured with ColorTokens.muted and
                        // comes after an 8-unit spacer below the icon.
                        K0.P_2 textStyle = K0.P_2.a(TextStyles.caption, ColorTokens.muted, 0L, null, 0L, null, 3, 0L, 16744446);
                        C.k0_2.b(title, androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 150, 1), textStyle, null, 0, false, 0,
                                0, composer, 48, 1016);
                        // q(true) pairs with the f0() above, closing the node before the lambda
                        // returns.
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
            // Same as case 0, line for line; a layout change must be made in both cases to keep
            // the variants alike.
            default:
                {
                    int changed = (Integer) obj2;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        float size = this.size;
                        float fontSize = Float.compare(size, 380) < 0 ? 84 : Float.compare(size, 500) < 0 ? 96 : 140;
                        a0.m_2 modifierCompanion = a0.m_2.a;
                        a0.p_2 boxModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 160);
                        a0.f_2 center = a0.c_2.v;
                        u.r measurePolicy = u.p_2.a(u.h_2.c, center, composer, 48);
                        long keyHash = composer.T;
                        int compositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
                        O.n0_2 compositionLocals = composer.m();
                        a0.p_2 columnModifier = a0.a_2.c(composer, boxModifier);
                        z0.k_2.h.getClass();
                        z0.i_2 genericFactory = z0.j_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.l(genericFactory);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, z0.j_2.f, measurePolicy);
                        O.b_2.F(composer, z0.j_2.e, compositionLocals);
                        z0.h_2 nodeSetter = z0.j_2.g;
                        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(compositeKeyHash))) {
                            e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, nodeSetter);
                        }
                        O.b_2.F(composer, z0.j_2.d, columnModifier);
                        ContentKind it = this.label;
                        QuizComposables.StatusIcon(it, fontSize, composer, 0);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 8));
                        String title = QuizComposables.titleFor(it, composer);
                        K0.P_2 textStyle = K0.P_2.a(TextStyles.caption, ColorTokens.muted, 0L, null, 0L, null, 3, 0L, 16744446);
                        C.k0_2.b(title, androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 150, 1), textStyle, null, 0, false, 0,
                                0, composer, 48, 1016);
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
        }
    }
}
