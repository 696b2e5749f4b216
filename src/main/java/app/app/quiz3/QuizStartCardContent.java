/*
 * Renders the body of a quiz start card: a header, the round's rules, then the level list driven by
 * callbacks kept in the composer. The five state holders passed in are shared with those
 * callbacks, and loadingState also decides whether a start action exists. Each callback is rebuilt
 * only when its keys change or nothing is stored yet, so otherwise the instance from an earlier
 * composition is reused.
 */
package app.quiz3;

import java.util.List;

import app.quiz.LevelState;
import app.theme.ColorTokens;
import app.theme.StatusIcon;
import quiz.QuizConfig;

public final class QuizStartCardContent implements W3.f_2 {
    public final QuizConfig quiz;
    public final int index;
    public final List options;
    public final int score;
    public final LevelState style;
    public final h4.x_2 navigator;
    public final float bottomSpacing;
    public final String title;
    public final String subtitle;
    public final m.c_2 progress;
    public final O.a0_2 expandedState;
    public final O.a0_2 startState;
    public final O.a0_2 loadingState;
    public final O.a0_2 resultState;
    public final O.f0_2 scrollState;

    /**
     * Every state holder is kept as the same reference, so callbacks built in e read and write the
     * caller's state. The caption argument is not stored.
     */
    public QuizStartCardContent(QuizConfig quiz, int index, List options, int score, LevelState style, h4.x_2 navigator,
            float bottomSpacing, String title, String subtitle, m.c_2 progress, String caption,
            O.a0_2 expandedState, O.a0_2 startState, O.a0_2 loadingState, O.a0_2 resultState,
            O.f0_2 scrollState) {
        this.quiz = quiz;
        this.index = index;
        this.options = options;
        this.score = score;
        this.style = style;
        this.navigator = navigator;
        this.bottomSpacing = bottomSpacing;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.expandedState = expandedState;
        this.startState = startState;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changedArg) {
        u.s_2 columnScope = (u.s_2) scope;
        O.s_2 composer = (O.s_2) composerArg;
        int changed = (Integer) changedArg;
        X3.j_2.e("$this$QuizStartCard", columnScope);
        // Runs only when composer.T returns true for the low bit and whether changed & 0x11
        // differs from 16; otherwise only composer.W() is called.
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            QuizComposables.QuizHeader(i3.r.m0(2131493577, composer), StatusIcon.Shield, false, composer, 48, 4);
            float gap = 10;
            a0.m_2 modifier = a0.m_2.a;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, gap));
            QuizConfig quiz = this.quiz;
            QuizComposables.NodeDetails(quiz, this.index, null, null, composer, 0, 12);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, gap));
            // This group is closed by the q(false) after the level list.
            composer.c0(306878025);
            List options = this.options;
            boolean optionsChanged = composer.i(options);
            Object selectAction = composer.Q();
            O.a0_2 startState = this.startState;
            O.V_2 empty = O.n_2.a;
            // options is the only key, so the expandedState and startState captured when the
            // ListItemClickHandler was first built stay in the stored callback.
            if (optionsChanged || selectAction == empty) {
                selectAction = new ListItemClickHandler(0, expandedState, startState, options);
                composer.m0(selectAction);
            }
            W3.c_2 onOptionSelected = (W3.c_2) selectAction;
            O.a0_2 loadingState = this.loadingState;
            X3.h_2 startAction;
            // While loadingState is true, the list gets a null start action. Otherwise a
            // QuizBeginAction keyed on style, quiz and navigator is reused or rebuilt, carrying
            // the loading, result, start and scroll states and the argument 3.
            if (!(Boolean) loadingState.getValue()) {
                composer.c0(307356231);
                LevelState style = this.style;
                boolean styleChanged = composer.i(style) | composer.i(quiz);
                h4.x_2 navigator = this.navigator;
                boolean inputsChanged = styleChanged | composer.i(navigator);
                Object cached = composer.Q();
                if (inputsChanged || cached == empty) {
                    QuizBeginAction callback = new QuizBeginAction(style, quiz, navigator, loadingState,
                            resultState, startState, scrollState, 3);
                    composer.m0(callback);
                    cached = callback;
                }
                startAction = (X3.h_2) cached;
                composer.q(false);
            } else {
                composer.c0(307369033);
                composer.q(false);
                startAction = null;
            }
            W3.a_2 onStart = (W3.a_2) startAction;
            boolean loading = (Boolean) loadingState.getValue();
            // Three option columns when P.M_2.O(composer) returns true, otherwise two.
            int columns = P.M_2.O(composer) ? 3 : 2;
            boolean quizChanged = composer.i(quiz);
            Object itemAction = composer.Q();
            // The item callback depends only on quiz, so it is rebuilt only when quiz changes.
            if (quizChanged || itemAction == empty) {
                itemAction = new ScoreSelector(quiz, 1);
                composer.m0(itemAction);
            }
            W3.c_2 onItem = (W3.c_2) itemAction;
            long color = ColorTokens.mutedColor;
            // The current progress is read through e() as a Number and passed on as a float.
            float progressValue = ((Number) progress.e()).floatValue();
            LevelListKt.showLevelList(options, score, onOptionSelected, onStart, loading, this.bottomSpacing, 0.0F,
                    columns, onItem, true, title, subtitle, color, progressValue, false, composer, 805306368, 384,
                    49216);
            composer.q(false);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
