/*
 * Draws one part of a quiz item as composable content, chosen by kind: 0 the prompt with its
 * pinyin, 1 the listening text and 2 the explanation, both in the muted colour, and any other kind
 * the answer rows in the answer body colour. Each branch first calls composer.T with bits of the
 * changed mask and, when it returns false, calls composer.W instead of drawing. The task, base
 * style and read-aloud flag are fixed at construction.
 */
package app.quiz3;

import quiz.QuizItem;
import app.theme.ColorTokens;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinLabelContent implements Function2 {
    public final int kind;
    public final QuizItem $task;
    public final K0.P_2 $personaTextStyle;
    public final boolean $shouldReadAloud;

    public PinLabelContent(QuizItem task, K0.P_2 textStyle, boolean shouldReadAloud, int kind) {
        this.kind = kind;
        this.$task = task;
        this.$personaTextStyle = textStyle;
        this.$shouldReadAloud = shouldReadAloud;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                O.s_2 composer = (O.s_2) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    QuizItem task = this.$task;
                    // The prompt is the only branch that uses $personaTextStyle unchanged; the
                    // others derive a new style with a different colour through K0.P_2.a.
                    ComponentsKt.PinyinText(task.prompt, task.promptPinyin, this.$personaTextStyle, null, this.$shouldReadAloud, composer, 0, 8);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                O.s_2 composer = (O.s_2) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    QuizItem task = this.$task;
                    String text = task.listenText;
                    List pinyin = task.listenTextPinyin;
                    long color = ColorTokens.mutedText;
                    // Listening text and explanation share the same muted colour, so the two look
                    // alike and differ only in which text and pinyin list they pass.
                    ComponentsKt.PinyinText(text, pinyin, K0.P_2.a(this.$personaTextStyle, color, 0L, null, 0L, null, 0, 0L, 16777214), null, this.$shouldReadAloud, composer, 0, 8);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                O.s_2 composer = (O.s_2) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    QuizItem task = this.$task;
                    String text = task.explanation;
                    List pinyin = task.explanationPinyin;
                    long color = ColorTokens.mutedText;
                    ComponentsKt.PinyinText(text, pinyin, K0.P_2.a(this.$personaTextStyle, color, 0L, null, 0L, null, 0, 0L, 16777214), null, this.$shouldReadAloud, composer, 0, 8);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                O.s_2 composer = (O.s_2) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    QuizItem task = this.$task;
                    // Rows come from task.resolveAnswerIndices, and the task itself is passed too,
                    // so TextRowsSection gets both the item and the rows to draw.
                    List rows = task.resolveAnswerIndices();
                    long color = AnswerSection.bodyColor;
                    AnswerSection.TextRowsSection(task, rows, K0.P_2.a(this.$personaTextStyle, color, 0L, null, 0L, null, 0, 0L, 16777214), this.$shouldReadAloud, composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
