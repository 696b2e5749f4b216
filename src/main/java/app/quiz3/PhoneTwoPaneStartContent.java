/*
 * Supplies a column's content by building or reusing three callbacks and passing them, with the
 * stored list, texts and sizes, to LevelListKt.showLevelList. Each callback is cached through Q
 * and m0. It is rebuilt only when its key objects change or when the stored value is the O.n_2.a
 * marker. The start action exists only while isLoadingState holds false; otherwise showLevelList
 * gets a null start callback. Item spacing and the progress value are computed fresh on every run.
 */
package app.quiz3;

import java.util.List;
import H3.Unit;
import W3.Function3;
import X3.Intrinsics;
import app.quiz.LevelState;
import app.theme.ColorTokens;
import quiz.QuizConfig;

public final class PhoneTwoPaneStartContent implements Function3 {
    public final List items;
    public final int selectedIndex;
    public final LevelState answerSet;
    public final QuizConfig question;
    public final h4.x_2 answerLogger;
    public final float horizontalPadding;
    public final float availableWidth;
    public final int maxLines;
    public final String header;
    public final String footer;
    public final m.c_2 progress;
    public final O.a0_2 isCorrectState;
    public final O.a0_2 selectedState;
    public final O.a0_2 isLoadingState;
    public final O.a0_2 errorState;
    public final O.f0_2 typography;

    public PhoneTwoPaneStartContent(List items, int selectedIndex, LevelState answerSet, QuizConfig question, h4.x_2 answerLogger, float horizontalPadding, float availableWidth, int maxLines, String header, String footer, m.c_2 progress, O.a0_2 isCorrectState, O.a0_2 selectedState, O.a0_2 isLoadingState, O.a0_2 errorState, O.f0_2 typography) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.answerSet = answerSet;
        this.question = question;
        this.answerLogger = answerLogger;
        this.horizontalPadding = horizontalPadding;
        this.availableWidth = availableWidth;
        this.maxLines = maxLines;
        this.header = header;
        this.footer = footer;
        this.progress = progress;
        this.isCorrectState = isCorrectState;
        this.selectedState = selectedState;
        this.isLoadingState = isLoadingState;
        this.errorState = errorState;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        u.s_2 QuizPhoneTwoPaneStart = (u.s_2) scopeArg;
        O.s_2 composer = (O.s_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.e("$this$QuizPhoneTwoPaneStart", QuizPhoneTwoPaneStart);
        // Bit 1 of changed is passed through. The second argument is false only when changed & 17
        // equals 16, as with 16 or 48, and in that case W is called instead of building the list.
        if (composer.T(changed & 1, (changed & 17) != 16)) {
            List list = this.items;
            boolean listChanged = composer.i(list);
            Object itemClick = composer.Q();
            O.a0_2 selectedState = this.selectedState;
            O.V_2 empty = O.n_2.a;
            // Only list is checked, so a replaced isCorrectState or selectedState object keeps the
            // handler built from the earlier ones until list changes.
            if (listChanged || itemClick == empty) {
                itemClick = new ListItemClickHandler(1, this.isCorrectState, selectedState, list);
                composer.m0(itemClick);
            }
            W3.c_2 onItemClick = (W3.c_2) itemClick;
            O.a0_2 isLoadingState = this.isLoadingState;
            // The value is cast to a primitive boolean, so a null state value fails on unboxing.
            boolean isLoading = (Boolean) isLoadingState.getValue();
            QuizConfig quizConfig = this.question;
            X3.h_2 startReference;
            // The start action only exists while nothing is loading.
            if (!isLoading) {
                composer.c0(-1370434782);
                LevelState answerSet = this.answerSet;
                // The keys are answerSet, quizConfig and answerLogger, and the non-short-circuit |
                // makes every i call run. isLoadingState, errorState, selectedState and typography
                // are captured but not checked, so new instances of them do not rebuild the
                // action.
                boolean argsChanged = composer.i(answerSet) | composer.i(quizConfig);
                h4.x_2 answerLogger = this.answerLogger;
                boolean allChanged = argsChanged | composer.i(answerLogger);
                Object startAction = composer.Q();
                if (allChanged || startAction == empty) {
                    startAction = new QuizBeginAction(answerSet, quizConfig, answerLogger, isLoadingState, this.errorState, selectedState, this.typography, 1);
                    composer.m0(startAction);
                }
                startReference = (X3.h_2) startAction;
                composer.q(false);
            } else {
                // Each branch opens a c0 group with its own key and closes it with q(false) before
                // leaving.
                composer.c0(-1370421980);
                composer.q(false);
                startReference = null;
            }
            W3.a_2 onStart = (W3.a_2) startReference;
            // isLoadingState is read a second time here. showLevelList therefore sees the value
            // current at this point, while onStart was chosen from the earlier read.
            boolean loadingNow = (Boolean) isLoadingState.getValue();
            // An availableWidth under 500 gives spacing 8, otherwise 10. For example, 480 gives 8,
            // and exactly 500 gives 10.
            float itemSpacing = Float.compare(this.availableWidth, 500) < 0 ? 8 : 10;
            boolean questionChanged = composer.i(quizConfig);
            Object scoreSelector = composer.Q();
            if (questionChanged || scoreSelector == empty) {
                // ScoreSelector is built with quizConfig and variant 3, and is rebuilt only when
                // quizConfig changes.
                scoreSelector = new ScoreSelector(quizConfig, 3);
                composer.m0(scoreSelector);
            }
            W3.c_2 onScore = (W3.c_2) scoreSelector;
            long listColor = ColorTokens.accent;
            // progress.e() is read on each run and must yield a Number; its float value goes to
            // the list unchanged.
            float progressValue = ((Number) this.progress.e()).floatValue();
            // The true and false arguments are fixed and ColorTokens.accent is the list color. The
            // trailing integers are flag words passed through as given.
            LevelListKt.showLevelList(list, this.selectedIndex, onItemClick, onStart, loadingNow, this.horizontalPadding, itemSpacing, this.maxLines, onScore, true, this.header, this.footer, listColor, progressValue, false, composer, 805306368, 24960, 32768);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
