/*
 * Captures several state holders, a PolicyUiState, an AppEntry and a result callback. When b()
 * runs, it sends them to one of two ClockPanelKt entry points depending on isFinished.
 */
package app.quiz3;

import app.launcher.AppEntry;
import app.policy.PolicyUiState;

public final class RecordingSetupAction implements W3.a_2 {
    public final O.a0_2 answerState;
    public final PolicyUiState config;
    public final O.a0_2 errorState;
    public final O.a0_2 hintState;
    public final boolean isFinished;
    public final boolean isRetry;
    public final AppEntry scope;
    public final W3.c_2 onResult;
    public final O.a0_2 progressState;
    public final O.a0_2 resultState;
    public final O.a0_2 scoreState;
    public final O.a0_2 sessionState;
    public final O.a0_2 timerState;



    @Override
    public final Object b() {
        boolean finished = isFinished;
        AppEntry launcherValue = scope;
        boolean retry = isRetry;
        W3.c_2 resultCallback = onResult;
        PolicyUiState target = config;
        O.a0_2 answer = answerState;
        O.a0_2 display = scoreState;
        O.a0_2 indicator = timerState;
        O.a0_2 outcomeState = errorState;
        // When finished, only the answer, score, timer and error holders reach sendPackageFields.
        // The hint, progress, result and session holders are used only by applyChoiceState.
        if (finished) {
            ClockPanelKt.sendPackageFields(retry, resultCallback, target, answer, display, indicator, outcomeState, launcherValue);
        } else {
            // finished is always false on this branch, so applyChoiceState receives false first.
            // The final true is a constant, not a field.
            ClockPanelKt.applyChoiceState(finished, retry, resultCallback, target, answer, display, indicator, outcomeState, hintState, progressState, resultState, sessionState, launcherValue, true);
        }
        return H3.n_2.a;
    }

    /**
     * Parameter names differ from the fields they fill: display becomes scoreState, indicator
     * becomes timerState, outcomeState becomes errorState, onDelete becomes hintState, deleteMode
     * becomes resultState and queryState becomes sessionState.
     */
    public RecordingSetupAction(boolean isFinished, AppEntry launcherValue, boolean isRetry, W3.c_2 onResult, PolicyUiState target, O.a0_2 answerState, O.a0_2 display, O.a0_2 indicator, O.a0_2 outcomeState, O.a0_2 onDelete, O.a0_2 progressState, O.a0_2 deleteMode, O.a0_2 queryState) {

        this.isFinished = isFinished;
        this.scope = launcherValue;
        this.isRetry = isRetry;
        this.onResult = onResult;
        this.config = target;
        this.answerState = answerState;
        this.scoreState = display;
        this.timerState = indicator;
        this.errorState = outcomeState;
        this.hintState = onDelete;
        this.progressState = progressState;
        this.resultState = deleteMode;
        this.sessionState = queryState;
    }
}
