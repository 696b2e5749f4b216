/*
 * Renders one of two section bodies as a composable lambda with two arguments, chosen by kind.
 * Kind 0 shows two labelled blocks through QuizComposables.showLabel, each wrapping a nested
 * content object built from the same info, extra and compact values. Kind 1 builds an outer layout
 * node and a weighted inner node by hand. It fills the inner node with the entry lists while
 * loading, and otherwise with the item's prompt and a phonetic or fallback caption. Both kinds run
 * their body only when composer.T accepts the changed bits, and call composer.W() otherwise.
 */
package app.quiz3;

import androidx.compose.foundation.layout.LayoutWeightElement;
import quiz.QuizDictationSpec;
import quiz.QuizItem;

import java.util.List;

public final class SectionContent implements W3.e_2 {
    public final int kind;
    /**
     * Holds the K0.P_2 style for kind 0 and a second List for kind 1; extra likewise holds a
     * K0.P_2 for kind 0 and a QuizDictationSpec for kind 1.
     */
    public final Object payload;
    public final List entries;
    public final Object extra;
    public final boolean loading;
    public final QuizItem info;
    public final boolean compact;

    /**
     * The two constructors take their arguments in different orders, and the argument types decide
     * which kind is built.
     */
    public SectionContent(K0.P_2 style, List entries, K0.P_2 extra, boolean loading, QuizItem info, boolean compact) {
        this.kind = 0;
        this.payload = style;
        this.entries = entries;
        this.extra = extra;
        this.loading = loading;
        this.info = info;
        this.compact = compact;
    }

    public SectionContent(boolean loading, boolean compact, List entries, List payloadList, QuizItem info, QuizDictationSpec extra) {
        this.kind = 1;
        this.loading = loading;
        this.compact = compact;
        this.entries = entries;
        this.payload = payloadList;
        this.info = info;
        this.extra = extra;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                K0.P_2 style = (K0.P_2) this.payload;
                K0.P_2 extra = (K0.P_2) this.extra;
                O.s_2 composer = (O.s_2) composerValue;
                int changed = (Integer) changedValue;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    QuizItem info;
                    boolean compact;
                    // The first block receives entries, extra, loading, info and compact. The
                    // second reuses info and compact through the inline assignments here and adds
                    // extra, with variant 3 of PinLabelContent.
                    QuizComposables.showLabel(i3.r.m0(2131493802, composer), style, W.k_2.e(142826024, new EntryListContent(this.entries, extra, loading, info = this.info, compact = this.compact), composer), composer, 384, 0);
                    QuizComposables.showLabel(i3.r.m0(2131493793, composer), style, W.k_2.e(1458191505, new PinLabelContent(info, extra, compact, 3), composer), composer, 384, 0);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
            default: {
                List payloadList = (List) this.payload;
                QuizDictationSpec extra = (QuizDictationSpec) this.extra;
                O.s_2 composer = (O.s_2) composerValue;
                int changed = (Integer) changedValue;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    a0.g_2 alignment = a0.c_2.t;
                    u.Z_2 measure = u.Y_2.a(u.h_2.g(10), alignment, composer, 54);
                    // The composer's long T is folded into an int by XORing its high and low
                    // halves; for example, 0x0000000100000002 gives 3. The result is compared with
                    // composer.Q() below.
                    long bits = composer.T;
                    int hash = (int) (bits ^ bits >>> 32);
                    O.n0_2 localMap = composer.m();
                    a0.m_2 companion = a0.m_2.a;
                    a0.p_2 modifier = a0.a_2.c(composer, companion);
                    z0.k_2.h.getClass();
                    z0.i_2 factory = z0.j_2.b;
                    // After f0(), the node is created from factory when composer.S is true, and
                    // p0() is called otherwise. The O.b_2.F calls then apply the measure, the
                    // local map and the modifier, in that order.
                    composer.f0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.p0();
                    }
                    z0.h_2 setMeasure = z0.j_2.f;
                    O.b_2.F(composer, setMeasure, measure);
                    z0.h_2 setLocalMap = z0.j_2.e;
                    O.b_2.F(composer, setLocalMap, localMap);
                    z0.h_2 reconcileHash = z0.j_2.g;
                    // The hash is written only when composer.S is true or the stored value
                    // differs, so an unchanged node skips this step.
                    if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                        e1.b_2.G(hash, composer, hash, reconcileHash);
                    }
                    z0.h_2 setModifier = z0.j_2.d;
                    O.b_2.F(composer, setModifier, modifier);
                    if (!(1.0f > 0.0f)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The inner node gets weight 1 with fill true, so it takes the space left over
                    // in the outer node.
                    LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
                    // Repeats the node sequence for the inner node, reusing factory and the setter
                    // fields read for the outer one.
                    u.r measure2 = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
                    long bits2 = composer.T;
                    int hash2 = (int) (bits2 ^ bits2 >>> 32);
                    O.n0_2 localMap2 = composer.m();
                    a0.p_2 weighted = a0.a_2.c(composer, element);
                    composer.f0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, setMeasure, measure2);
                    O.b_2.F(composer, setLocalMap, localMap2);
                    if (composer.S || !X3.j_2.a(composer.Q(), hash2)) {
                        e1.b_2.G(hash2, composer, hash2, reconcileHash);
                    }
                    O.b_2.F(composer, setModifier, weighted);
                    boolean loading = this.loading;
                    boolean compact = this.compact;
                    String text = null;
                    // While loading, the two lists are shown: compact mode uses showDetailRow with
                    // a null third argument, and the full layout uses showTitledList.
                    if (loading) {
                        composer.c0(-63723370);
                        List entries = this.entries;
                        if (compact) {
                            composer.c0(-63680125);
                            QuizComposables.showDetailRow(entries, payloadList, null, composer, 0);
                            // Each c0 call in this method is matched by a q(false) before its
                            // branch ends, and the keys differ per branch, so a new branch needs
                            // its own key and its own closing call.
                            composer.q(false);
                        } else {
                            composer.c0(-63406333);
                            QuizComposables.showTitledList(entries, payloadList, composer, 0);
                            composer.q(false);
                        }
                        composer.q(false);
                    } else {
                        composer.c0(-63024475);
                        QuizItem info = this.info;
                        // Compact mode passes the prompt to ComponentsKt.fittedText with sizes
                        // built from 56 and 10; otherwise C.k0_2.b draws it with the same style.
                        if (compact) {
                            composer.c0(-62583500);
                            ComponentsKt.fittedText(info.prompt, K0.P_2.a(theme.TextStyles.promptStyle, QuizComposables.promptColor, 0L, null, 0L, null, 0, 0L, 16777214), O0.s_2.H(56), O0.s_2.H(10), null, composer, 3456);
                            composer.q(false);
                        } else {
                            composer.c0(-61864393);
                            C.k0_2.b(info.prompt, null, K0.P_2.a(theme.TextStyles.promptStyle, QuizComposables.promptColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
                            composer.q(false);
                        }
                        // The gap after the prompt is built from 4 in compact mode and from 3
                        // otherwise.
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(companion, compact ? 4 : 3));
                        // text stays null unless extra exists and its phonetic value is non-null
                        // and not accepted by f4.h_2.C0, so a missing spec shows the fallback
                        // caption.
                        if (extra != null) {
                            String phonetic = extra.phonetic;
                            if (phonetic != null && !f4.h_2.C0(phonetic)) {
                                text = phonetic;
                            }
                        }
                        String label;
                        // With no phonetic value, the label comes from a resource string through
                        // R2.p_2.p. The other branch still makes an empty c0 and q(false) pair
                        // with its own key.
                        if (text == null) {
                            label = R2.p_2.p(composer, 690762607, 2131493602, composer, false);
                        } else {
                            composer.c0(690760623);
                            composer.q(false);
                            label = text;
                        }
                        // A phonetic caption uses the accent colour and the fallback uses the text
                        // colour; the size is built from 16 in compact mode and from 14 otherwise.
                        C.k0_2.b(label, null, K0.P_2.a(theme.TextStyles.captionStyle, text != null ? theme.ColorTokens.accentColor : theme.ColorTokens.textColor, O0.s_2.H(compact ? 16 : 14), null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer, 0, 1018);
                        composer.q(false);
                    }
                    // These two q(true) calls close the inner weighted node and then the outer
                    // node, in reverse order of how they were opened.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.W();
                }
                return H3.n_2.a;
            }
        }
    }
}
