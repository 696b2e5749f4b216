/*
 * Lays out the scored words of a read-aloud result inside BoxWithConstraints, sizing the text to
 * the width that scope reports. The per-sp width of the widest word is computed once and
 * remembered until the word list, measurer or density changes. A width tier then picks the font
 * size, while large screens with at most three words instead fit the widest word to the width. The
 * label size follows from the text size, and TagFlowLambda draws the words with their labels.
 */
package app.quiz3;

import app.theme.ColorTokens;
import app.theme.TextStyles;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SpeechScoreBars implements Function3 {
    public final List words;
    public final K0.N_2 textMeasurer;
    public final W0.c_2 density;
    public final long barColor;
    public final List labels;

    public SpeechScoreBars(List list, K0.N_2 textMeasurer, W0.c_2 density, long j, List list2) {
        this.words = list;
        this.textMeasurer = textMeasurer;
        this.density = density;
        this.barColor = j;
        this.labels = list2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) obj;
        O.s_2 composer = (O.s_2) obj2;
        int intValue = (Integer) obj3;
        X3.j_2.e("$this$BoxWithConstraints", scope);
        // Bits 2 and 4 are filled in only when neither is set yet: 4 if composer.g(scope) is true,
        // 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(scope) ? 4 : 2;
        }
        // The second argument is false only when bits 1, 2 and 16 of intValue equal exactly 18, as
        // with 18 or 50. In that case the else branch calls composer.W() instead of laying
        // anything out.
        if (composer.T(intValue & 1, (intValue & 19) != 18)) {
            composer.c0(-547839903);
            boolean largeScreen = P.M_2.O(composer);
            composer.q(false);
            List list = this.words;
            K0.N_2 measurer = this.textMeasurer;
            W0.c_2 density3 = this.density;
            boolean changed = composer.g(list) | composer.g(measurer) | composer.g(density3);
            Object rememberedValue2 = composer.Q();
            // The value is recomputed when composer.g reports any key as changed or the remembered
            // slot equals O.n_2.a; otherwise the stored float is reused.
            if (changed || rememberedValue2 == O.n_2.a) {
                // width of the widest word measured at 100sp, per sp and in dp
                float worstLabelFontScale;
                if (list.isEmpty()) {
                    // An empty list gives 0, which makes the fitting step below fall back to its
                    // fixed size.
                    worstLabelFontScale = 0.0f;
                } else {
                    Iterator it = list.iterator();
                    if (!it.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    String label = (String) it.next();
                    // The upper 32 bits of the result's c field are divided by density3.c() and by
                    // 100. For example, 480 with density 2 gives 480 / 2 / 100 = 2.4 per sp.
                    worstLabelFontScale = (int) (K0.N_2.a(measurer, new K0.g_2(label),
                            K0.P_2.a(TextStyles.title, 0L, O0.s_2.H(100), null, 0L, null, 0, 0L, 16777213)).c >> 32)
                            / density3.c() / 100.0f;
                    while (it.hasNext()) {
                        String label2 = (String) it.next();
                        worstLabelFontScale = Math.max(worstLabelFontScale,
                                (int) (K0.N_2.a(measurer, new K0.g_2(label2),
                                K0.P_2.a(TextStyles.title, 0L, O0.s_2.H(100), null, 0L, null, 0, 0L, 16777213)).c >> 32)
                                / density3.c() / 100.0f);
                    }
                }
                rememberedValue2 = worstLabelFontScale;
                composer.m0(rememberedValue2);
            }
            float worstLabelFontScale2 = ((Number) rememberedValue2).floatValue();
            List items = this.words;
            int size = items.size();
            float maxWidth = scope.c();
            float f;
            // Tiers are chosen by maxWidth. For example, 800 is below 1000 but at least 760, so f
            // is 48.
            if (maxWidth >= 1000.0f) {
                f = 56.0f;
            } else if (maxWidth >= 760.0f) {
                f = 48.0f;
            } else if (maxWidth >= 560.0f) {
                f = 40.0f;
            } else {
                f = 32.0f;
            }
            // on large screens a few words are scaled to fill the width
            if (largeScreen && size <= 3) {
                float fitFontDp = size != 1 ? 96.0f : 120.0f;
                if (maxWidth > 0.0f && worstLabelFontScale2 > 0.0f) {
                    // For example, maxWidth 600 and scale 2.4 give 600 × 0.96 / 2.4 = 240, which
                    // is capped to 96 for two words. A scale of 30 gives 19.2, which is under 24
                    // and stays uncapped. A list of zero to three words with largeScreen true also
                    // takes this path.
                    f = maxWidth * 0.96f / worstLabelFontScale2;
                } else {
                    f = fitFontDp;
                }
                if (f >= 24.0f) {
                    f = Math.min(f, fitFontDp);
                }
            }
            // 4294967296L is the sp unit type
            long textSize = O0.s_2.O(f, 4294967296L);
            // P.M_2.v receives 0.56 times the text size, with 18 and 28 as its other arguments;
            // for f = 48 that is 26.88.
            long labelSize = O0.s_2.O(P.M_2.v(W0.o_2.c(textSize) * 0.56f, 18.0f, 28.0f), 4294967296L);
            K0.P_2 textStyle = K0.P_2.a(TextStyles.title, this.barColor, textSize, null, 0L, null, 0, 0L, 16777212);
            K0.P_2 labelStyle = K0.P_2.a(TextStyles.caption, ColorTokens.secondaryText, labelSize, null, 0L, null, 0, 0L, 16777212);
            // The spacing values 18 and 12 go through u.h_2.g. TagFlowLambda receives the words,
            // their style, the labels list and the label style.
            u.c_2.b(androidx.compose.foundation.layout.d_2.a, u.h_2.g(18), u.h_2.g(12), null, 0, 0,
                    W.k_2.e(1543205367, new TagFlowLambda(items, textStyle, this.labels, labelStyle, 1), composer),
                    composer, 1573302, 56);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
