/*
 * A read-aloud prompt with its phonetics: each word of the text stands under its phonetic, as
 * AnswerText.alignPhonetics pairs them (the per-word phonetics when given, else the single phonetic
 * for a one-word prompt); the phonetics are drawn in the given colour (the accent when none).
 */
package app.quiz3;

import java.util.Collections;
import java.util.List;

import app.theme.ColorTokens;
import app.theme.TextStyles;
import quiz.AnswerText;

public final class PromptTextKt {
    private PromptTextKt() {
    }

    public static void PromptPhonetics(String text, String phonetic, List wordPhonetics, a0.p_2 modifier, long color,
                                       O.Composer composer, int changed, int defaults) {
        String value = text == null ? "" : text;
        List phonetics = AnswerText.alignPhonetics(AnswerText.tokenize(value), phonetic == null ? "" : phonetic,
                wordPhonetics == null ? Collections.emptyList() : wordPhonetics);
        String[] words = value.trim().split("\\s+");
        K0.P_2 phoneticStyle = K0.P_2.a(TextStyles.caption, color == 0L ? ColorTokens.accent : color, 0L, null, 0L, null, 0, 0L, 16777214);
        composer.c0(-1126047318);
        QuizComposables.openNode(composer, layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(12), a0.c_2.t, composer, 0),
                modifier == null ? a0.m_2.a : modifier);
        for (int i = 0; i < words.length; i++) {
            Object wordPhonetic = i < phonetics.size() ? phonetics.get(i) : null;
            QuizComposables.openNode(composer, layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.spacedBy(2), a0.c_2.v, composer, 0), a0.m_2.a);
            C.k0_2.b(wordPhonetic == null ? "" : (String) wordPhonetic, null, phoneticStyle, null, 0, false, 1, 0, composer, 0, 1018);
            C.k0_2.b(words[i], null, TextStyles.TITLE, null, 0, false, 1, 0, composer, 0, 1018);
            composer.s();
        }
        composer.s();
        composer.q(false);
    }
}
