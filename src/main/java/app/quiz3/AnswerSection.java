/*
 * The answer part of a quiz item's feedback: one row per answer index, the option's letter (A, B,
 * ...) beside its text with pinyin, drawn in the answer body colour (the success green). An index
 * outside the options is skipped.
 */
package app.quiz3;

import java.util.List;

import app.theme.AppColors;
import quiz.QuizItem;

public final class AnswerSection {
    public static final long bodyColor = AppColors.success;

    private AnswerSection() {
    }

    public static void TextRowsSection(QuizItem task, List rows, K0.P_2 style, boolean showPinyin, O.s_2 composer, int changed) {
        composer.c0(-712733914);
        QuizComposables.openNode(composer, layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.spacedBy(6), a0.c_2.u, composer, 0), a0.m_2.a);
        for (Object row : rows) {
            int index = ((Number) row).intValue();
            if (index < 0 || index >= task.options.size()) {
                continue;
            }
            List pinyin = index < task.optionPinyin.size() ? task.optionPinyin.get(index) : null;
            QuizComposables.openNode(composer, layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(8), a0.c_2.t, composer, 0), a0.m_2.a);
            C.k0_2.b((char) ('A' + index) + ".", null, style, null, 0, false, 1, 0, composer, 0, 1018);
            ComponentsKt.PinyinText(task.options.get(index), pinyin, style, null, showPinyin, composer, 0, 8);
            composer.s();
        }
        composer.s();
        composer.q(false);
    }
}
