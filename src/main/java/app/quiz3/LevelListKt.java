/*
 * The level list of the quiz start screens: an optional header, the levels as tiles in rows of
 * columns (each naming the level and, when counts are shown, how many questions it asks), an
 * optional footer and the start button. Selecting a tile hands its index to onSelect; the selected
 * tile is drawn in the list colour (the accent when none is given). The start button shows only
 * when onStart is given and runs it unless the list is loading. showDetailCard shows the answer
 * scope a round draws from: subject, grade and semester, textbook, and the unit and difficulty
 * when it has them; nothing without a scope (a cloud round's).
 */
package app.quiz3;

import java.util.List;

import app.drag.child.PolicyHelpers;
import app.orchard.tv.R;
import app.quiz.LevelState;
import app.theme.ColorTokens;
import app.theme.TextStyles;
import layouts.Arrangement;
import layouts.ColumnKt;
import layouts.RowKt;

public final class LevelListKt {
    private LevelListKt() {
    }

    public static void showLevelList(List levels, int selectedIndex, W3.c_2 onSelect, W3.a_2 onStart, boolean loading,
                                     float horizontalPadding, float itemSpacing, int columns, W3.c_2 questionCount,
                                     boolean showCounts, String header, String footer, long color, float progress,
                                     boolean compact, O.Composer composer, int changed, int changed1, int defaults) {
        composer.c0(-1583296905);
        long selectedColor = color == 0L ? ColorTokens.accent : color;
        QuizComposables.openNode(composer, ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(itemSpacing), a0.c_2.u, composer, 0),
                androidx.compose.foundation.layout.a_2.g(a0.m_2.a, horizontalPadding, 0));
        if (header != null) {
            C.k0_2.b(header, null, TextStyles.subtitle, null, 0, false, 0, 0, composer, 0, 1018);
        }
        int perRow = Math.max(1, columns);
        for (int start = 0; start < levels.size(); start += perRow) {
            QuizComposables.openNode(composer, RowKt.rowMeasurePolicy(Arrangement.spacedBy(itemSpacing), a0.c_2.s, composer, 0), a0.m_2.a);
            for (int i = start; i < Math.min(start + perRow, levels.size()); i++) {
                LevelState level = (LevelState) levels.get(i);
                String name = showCounts && questionCount != null ? level.name + " (" + questionCount.a(level) + ")" : level.name;
                int index = i;
                a0.p_2 tile = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 16, 8), true, null, null,
                        (W3.a_2) () -> onSelect.a(index), 0);
                K0.P_2 style = K0.P_2.a(TextStyles.body, i == selectedIndex ? selectedColor : ColorTokens.content, 0L, null, 0L, null, 0, 0L, 16777214);
                C.k0_2.b(name, tile, style, null, 0, false, 1, 0, composer, 0, 1018);
            }
            composer.s();
        }
        if (footer != null) {
            C.k0_2.b(footer, null, TextStyles.caption, null, 0, false, 0, 0, composer, 0, 1018);
        }
        if (onStart != null) {
            a0.p_2 button = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 24, 10), !loading, null, null, onStart, 0);
            C.k0_2.b(PolicyHelpers.stringResource(R.string.start_button, (O.s_2) composer), button, TextStyles.actionLabel, null, 0, false, 1, 0, composer, 0, 1018);
        }
        composer.s();
        composer.q(false);
    }

    public static void showDetailCard(quiz.QuizAnswerScope scope, O.Composer composer, int changed) {
        composer.c0(-1583296906);
        if (scope != null) {
            StringBuilder line = new StringBuilder(scope.subject).append(" \u00b7 ").append(scope.grade).append('-').append(scope.semester)
                    .append(" \u00b7 ").append(scope.textbook);
            if (scope.unitNo != null) {
                line.append(" \u00b7 ").append(scope.scopeType).append(' ').append(scope.unitNo);
            }
            if (scope.difficulty != null) {
                line.append(" \u00b7 ").append(scope.difficulty);
            }
            C.k0_2.b(line.toString(), androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 12, 8),
                    ColorTokens.background, B.e_2.b(12)), TextStyles.caption, null, 0, false, 0, 0, composer, 0, 1018);
        }
        composer.q(false);
    }
}
