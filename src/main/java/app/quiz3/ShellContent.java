/*
 * Content lambda for a TvCornerShell receiver that emits one layout node and places a status icon
 * and a title for content inside it. It builds a modifier from the companion with 220, then
 * creates or reuses the node and writes its layout, coordinates, hash and modifier. It then draws
 * StatusIcon at 84, calls u.c_2.d with a modifier built from 6, and shows the titleFor text in the
 * title style coloured white. Both kind branches carry the same code, so kind has no effect on the
 * output.
 */
package app.quiz3;

import app.theme.ColorTokens;
import app.theme.TextStyles;
import kotlin.jvm.functions.Function3;

public final class ShellContent implements Function3 {
    public final ContentKind content;
    public final int kind;

    public ShellContent(ContentKind content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        // Any kind other than 0 goes to default, which repeats case 0 line for line; an edit to
        // one branch must be copied to the other to keep them alike.
        switch (kind) {
            case 0: {
                u.s_2 $this$TvCornerShell = (u.s_2) first;
                O.s_2 composer = (O.s_2) second;
                int flags = ((Integer) third).intValue();
                X3.j_2.e("<this>", $this$TvCornerShell);
                // 17 covers bits 1 and 16. Only values like 16 (bit 16 set, bit 1 clear) make the
                // second argument false, and then control reaches W.
                if (composer.T(flags & 1, (flags & 17) != 16)) {
                    a0.m_2 companion = a0.m_2.a;
                    // 220 is the third argument to d_2.m, with 0 as the second and 1 as the last.
                    a0.p_2 contentModifier = P.L_2.S(androidx.compose.foundation.layout.d_2.m(companion, 0.0F, 220, 1));

                    u.r alignedWrapContent = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
                    long hashed = composer.T;
                    // Folds the 64-bit composer.T into an int by XOR-ing its upper and lower
                    // halves: 0x0000000100000002 gives 1 ^ 2 = 3.
                    int hash = (int) (hashed ^ (hashed >>> 32));
                    O.n0_2 coords = composer.m();
                    a0.p_2 materialized = a0.a_2.c(composer, contentModifier);

                    // Emit the layout node: create it when inserting, otherwise reuse the existing one.
                    z0.i_2 nodeFactory = z0.j_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    // The layout value, then coordinates, then the hash block, then the
                    // materialized modifier are written in this order on every pass.
                    O.b_2.F(composer, z0.j_2.f, alignedWrapContent);
                    O.b_2.F(composer, z0.j_2.e, coords);
                    z0.h_2 updateBlock = z0.j_2.g;
                    // The update block runs on insertion or when the stored value differs from
                    // hash; an unchanged hash skips it.
                    if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                        e1.b_2.G(hash, composer, hash, updateBlock);
                    }
                    O.b_2.F(composer, z0.j_2.d, materialized);

                    ContentKind ct = this.content;
                    // Size 84 and flags 48 are fixed for both kinds.
                    QuizComposables.StatusIcon(ct, 84, composer, 48);
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(companion, 6));
                    // The title comes from titleFor on the same content passed to StatusIcon, so
                    // icon and title always describe one ContentKind.
                    C.k0_2.b(
                        QuizComposables.titleFor(ct, composer), null,
                        K0.P_2.a(
                            TextStyles.title,
                            ColorTokens.white,
                            0L, null, 0L, null, 0,
                            0L,
                            16777214
                        ),
                        null, 0, false, 0, 0,
                        composer,
                        0,
                        1018
                    );
                    composer.q(true);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
            default: {
                u.s_2 $this$TvCornerShell = (u.s_2) first;
                O.s_2 composer = (O.s_2) second;
                int flags = ((Integer) third).intValue();
                X3.j_2.e("<this>", $this$TvCornerShell);
                // Same skip rule as case 0: only flags like 16 lead to W.
                if (composer.T(flags & 1, (flags & 17) != 16)) {
                    a0.m_2 companion = a0.m_2.a;
                    a0.p_2 contentModifier = P.L_2.S(androidx.compose.foundation.layout.d_2.m(companion, 0.0F, 220, 1));

                    u.r alignedWrapContent = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
                    long hashed = composer.T;
                    // Same fold as in case 0, so equal composer.T values always give equal hashes.
                    int hash = (int) (hashed ^ (hashed >>> 32));
                    O.n0_2 coords = composer.m();
                    a0.p_2 materialized = a0.a_2.c(composer, contentModifier);

                    // Emit the layout node: create it when inserting, otherwise reuse the existing one.
                    z0.i_2 nodeFactory = z0.j_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, z0.j_2.f, alignedWrapContent);
                    O.b_2.F(composer, z0.j_2.e, coords);
                    z0.h_2 updateBlock = z0.j_2.g;
                    // As in case 0, the update block is skipped when the stored value already
                    // equals hash.
                    if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                        e1.b_2.G(hash, composer, hash, updateBlock);
                    }
                    O.b_2.F(composer, z0.j_2.d, materialized);

                    // Reads the same content field as case 0; kind never selects a different
                    // ContentKind.
                    ContentKind ct = this.content;
                    QuizComposables.StatusIcon(ct, 84, composer, 48);
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(companion, 6));
                    C.k0_2.b(
                        QuizComposables.titleFor(ct, composer), null,
                        K0.P_2.a(
                            TextStyles.title,
                            ColorTokens.white,
                            0L, null, 0L, null, 0,
                            0L,
                            16777214
                        ),
                        null, 0, false, 0, 0,
                        composer,
                        0,
                        1018
                    );
                    composer.q(true);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
        }
    }
}
