/*
 * Holds the quiz start screen's inputs and, when e is called with a u.o_2 receiver, an O.s_2
 * composer and an Integer change mask, emits one of two layouts chosen by $showLoading. When it is
 * true, QuizComposables.TwoSlotLayout gets a title-and-body pane, a pane with history, plan,
 * progress and the O.a0_2 holders, and an optional trailing SizedTextContent. When it is false,
 * QuizComposables.CompactShell gets a remembered BeginQuizAction as its start action and
 * QuizStartCardContent3 as its card. The same O.a0_2 holders go to several children, so they share
 * that state.
 */
package app.quiz3;

import app.quiz.LevelState;
import quiz.QuizConfig;
import java.util.List;

public final class QuizStartShell implements W3.f_2 {
    /**
     * Only the loading layout reads $image, $panelSize and $futureSeconds. Only the panel layout
     * reads $startLabel, $endLabel and $trailingButton.
     */
    public final String $endLabel;
    public final int $futureSeconds;
    public final List $history;
    public final O.a0_2 $hintsEnabled$delegate;
    public final float $horizontalPadding;
    public final ContentKind $image;
    public final int $limit;
    public final float $panelSize;
    public final h4.x_2 $progress;
    public final QuizConfig $quiz;
    public final LevelState $quizPlan;
    public final O.a0_2 $quizReady$delegate;
    public final O.a0_2 $runnerKey$delegate;
    public final O.a0_2 $runnerReady$delegate;
    public final O.a0_2 $score$delegate;
    public final String $startLabel;
    public final long $tense;
    public final String $title;
    public final W3.f_2 $trailingButton;
    public final W.e_2 body;
    public final String $planId;
    public final boolean $showLoading;

    public QuizStartShell(boolean showLoading, ContentKind image, LevelState quizPlan, h4.x_2 progress,
            W.e_2 trailingButton, float panelSize, String title, W.e_2 body, List history, int limit,
            float horizontalPadding, int futureSeconds, QuizConfig quiz, String planId, long tense,
            O.a0_2 runnerKey$delegate, O.a0_2 score$delegate, O.a0_2 hintsEnabled$delegate,
            O.a0_2 quizReady$delegate, O.a0_2 runnerReady$delegate, String startLabel, String endLabel) {
        this.$showLoading = showLoading;
        this.$image = image;
        this.$quizPlan = quizPlan;
        this.$progress = progress;
        this.$trailingButton = trailingButton;
        this.$panelSize = panelSize;
        this.$title = title;
        this.body = body;
        this.$history = history;
        this.$limit = limit;
        this.$horizontalPadding = horizontalPadding;
        this.$futureSeconds = futureSeconds;
        this.$quiz = quiz;
        this.$planId = planId;
        this.$tense = tense;
        this.$runnerKey$delegate = runnerKey$delegate;
        this.$score$delegate = score$delegate;
        this.$hintsEnabled$delegate = hintsEnabled$delegate;
        this.$quizReady$delegate = quizReady$delegate;
        this.$runnerReady$delegate = runnerReady$delegate;
        this.$startLabel = startLabel;
        this.$endLabel = endLabel;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        // Each cast throws ClassCastException on a wrong type, and unboxing a null change mask
        // throws NullPointerException.
        u.o_2 $this$QuizStartShell = (u.o_2) receiver;
        O.s_2 composer = (O.s_2) composerArg;
        int i2 = (Integer) changedArg;
        X3.j_2.e("$this$QuizStartShell", $this$QuizStartShell);
        // The two bits under mask 6 are filled in only when both are clear: 4 if composer.g
        // reports true for the receiver, 2 otherwise. Bits the caller already set are kept.
        if ((i2 & 6) == 0) {
            i2 |= composer.g($this$QuizStartShell) ? 4 : 2;
        }
        // The second argument is false only when bits 0x13 of i2 equal exactly 18, e.g. i2 = 0x12,
        // and then composer.W() runs and nothing is built. Masks such as 0x13 or 0x02 give 19 and
        // 2, so the content is built.
        if (composer.T(i2 & 1, (i2 & 0x13) != 18)) {
            boolean showLoading = this.$showLoading;
            LevelState levelState = this.$quizPlan;
            h4.x_2 progress = this.$progress;
            String title = this.$title;
            W.e_2 columnScopeContent = this.body;
            List history = this.$history;
            int limit = this.$limit;
            float horizontalPadding = this.$horizontalPadding;
            QuizConfig quizConfig = this.$quiz;
            String str = this.$planId;
            long j = this.$tense;
            O.a0_2 runnerKey$delegate = this.$runnerKey$delegate;
            O.a0_2 score$delegate = this.$score$delegate;
            O.a0_2 hintsEnabled$delegate = this.$hintsEnabled$delegate;
            O.a0_2 quizReady$delegate = this.$quizReady$delegate;
            O.a0_2 runnerReady$delegate = this.$runnerReady$delegate;
            if (showLoading) {
                composer.c0(-600604143);
                ContentKind hidden = ContentKind.HIDDEN;
                ContentKind contentKind = this.$image;
                float f = this.$panelSize;
                W.e_2 trailingContent;
                // Only a non-HIDDEN image gets a trailing slot. For HIDDEN, trailingContent stays
                // null and is passed to TwoSlotLayout as null, and each branch still pairs its c0
                // with a q.
                if (contentKind != hidden) {
                    composer.c0(-600073051);
                    trailingContent = W.k_2.e(1829954846, new SizedTextContent(f, contentKind, 1), composer);
                    composer.q(false);
                } else {
                    composer.c0(-599025933);
                    composer.q(false);
                    trailingContent = null;
                }
                QuizComposables.TwoSlotLayout($this$QuizStartShell,
                        W.k_2.e(-1951157700, new QuizPhoneTwoPaneContent(title, f, columnScopeContent), composer),
                        W.k_2.e(-666095171, new QuizPhoneTwoPaneContent2(history, limit, levelState, progress,
                                horizontalPadding, f, this.$futureSeconds, quizConfig, str, j, runnerKey$delegate,
                                score$delegate, hintsEnabled$delegate, quizReady$delegate, runnerReady$delegate),
                                composer),
                        trailingContent, composer, i2 & 0xe | 0x1b0);
                composer.q(false);
            } else {
                composer.c0(-597693863);
                // quizReady is read from its holder once per pass and handed to CompactShell as a
                // plain boolean. The holder itself goes to BeginQuizAction and the card content.
                boolean quizReady = (Boolean) quizReady$delegate.getValue();
                // Bitwise | rather than || makes both composer.i calls run on every pass, so each
                // input is checked even when the first already reports a change.
                boolean changedInstance = composer.i(levelState) | composer.i(progress);
                Object rememberedValue = composer.Q();
                // A new BeginQuizAction is built and stored with m0 when either key changed or the
                // slot still holds O.n_2.a. Otherwise the stored instance is reused, so onStart
                // stays the same object while plan and progress are unchanged.
                if (changedInstance || rememberedValue == O.n_2.a) {
                    BeginQuizAction beginQuizAction = new BeginQuizAction(levelState, progress, quizReady$delegate,
                            runnerReady$delegate, score$delegate, hintsEnabled$delegate, 2);
                    composer.m0(beginQuizAction);
                    rememberedValue = beginQuizAction;
                }
                W3.a_2 onStart = (W3.a_2) (X3.h_2) rememberedValue;
                W.e_2 cardContent = W.k_2.e(730061826, new QuizStartCardContent3(title, columnScopeContent, history,
                        limit, levelState, progress, horizontalPadding, quizConfig, str, j, this.$startLabel,
                        this.$endLabel, runnerKey$delegate, score$delegate, hintsEnabled$delegate,
                        quizReady$delegate, runnerReady$delegate), composer);
                QuizComposables.CompactShell($this$QuizStartShell, quizReady, onStart, this.$trailingButton, false,
                        false, cardContent, composer, i2 & 0xe | 0x1b6000, 0);
                // This c0 is matched at once by its own q, and the second q pairs with the c0 that
                // opened this branch, so every c0 has exactly one q.
                composer.c0(-685023777);
                composer.q(false);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
