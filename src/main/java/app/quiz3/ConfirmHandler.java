/*
 * Handles the answer from a speech notice. It saves the chosen Boolean into the stored speech
 * settings, marks the notice as seen and hides it. It then resumes whatever `pendingAction`
 * recorded: ordinal 0 opens settings and ordinal 1 starts a check. The check is given the
 * coroutine scope plus every progress, result, status and visibility state the caller owns.
 */
package app.quiz3;

import app.policy.DataSource;
import app.policy.RemotePolicy;
import app.quiz.QuizSpeechSettings;
import app.quiz.QuizStore2;
import H3.Unit;
import java.util.Map;

public final class ConfirmHandler implements W3.c_2 {
    public final boolean useRemote;
    public final O.a0_2 noticeVisible;
    public final O.a0_2 pendingAction;
    public final O.a0_2 settingsVisible;
    public final O.a0_2 checkRunning;
    public final O.a0_2 checkProgress;
    public final O.a0_2 checkResult;
    public final O.a0_2 checkError;
    public final O.a0_2 statusText;
    public final O.a0_2 statusColor;
    public final O.a0_2 lastChecked;
    public final O.a0_2 detailsVisible;
    public final O.a0_2 itemCount;
    public final O.a0_2 warningText;
    public final O.a0_2 resultsVisible;
    public final O.a0_2 sourceLabel;
    public final O.a0_2 retryVisible;
    public final O.a0_2 errorVisible;
    public final RemotePolicy remotePolicy;
    /**
     * Passed through to the check unchanged.
     */
    public final Map labels;
    public final f0.s_2 focusRequester;
    public final h4.x_2 scope;

    /**
     * The parameter order differs from the field declaration order, so each argument must stay
     * paired with its intended field.
     */
    public ConfirmHandler(RemotePolicy remotePolicy, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5,
                          O.a0_2 mutableState6, O.a0_2 mutableState7, O.a0_2 mutableState8, O.a0_2 mutableState9, O.a0_2 mutableState10, O.a0_2 mutableState11,
                          O.a0_2 mutableState12, O.a0_2 mutableState13, O.a0_2 mutableState14, O.a0_2 mutableState15, O.a0_2 mutableState16, O.a0_2 mutableState17,
                          f0.s_2 focusRequester, h4.x_2 scope, Map map, boolean z) {
        this.noticeVisible = mutableState;
        this.pendingAction = mutableState2;
        this.settingsVisible = mutableState3;
        this.scope = scope;
        this.checkRunning = mutableState4;
        this.checkProgress = mutableState5;
        this.checkResult = mutableState6;
        this.checkError = mutableState7;
        this.useRemote = z;
        this.remotePolicy = remotePolicy;
        this.statusText = mutableState8;
        this.statusColor = mutableState9;
        this.lastChecked = mutableState10;
        this.detailsVisible = mutableState11;
        this.itemCount = mutableState12;
        this.warningText = mutableState13;
        this.resultsVisible = mutableState14;
        this.sourceLabel = mutableState15;
        this.retryVisible = mutableState16;
        this.errorVisible = mutableState17;
        this.focusRequester = focusRequester;
        this.labels = map;
    }

    @Override
    public final Object a(Object obj) {
        boolean z = ((Boolean) obj).booleanValue();
        // Loads, copies with the new Boolean and saves back. This completes before the switch, so
        // the choice is kept even if the pending action turns out to be invalid.
        QuizStore2.saveSpeechSettings(QuizSpeechSettings.copy$default(QuizStore2.loadSpeechSettings(), z, 124));
        // Marked seen and hidden before the pending action runs, so a throw below still leaves the
        // notice dismissed.
        QuizStore2.markSpeechNoticeSeen();
        this.noticeVisible.setValue(Boolean.FALSE);
        switch (((SpeechNoticeMode) this.pendingAction.getValue()).ordinal()) {
            case 0:
                this.settingsVisible.setValue(Boolean.TRUE);
                break;
            case 1:
                // The source is always DataSource.LOCAL with an empty final argument here,
                // whatever `useRemote` holds.
                MainScreenKt.connect(this.scope, this.checkRunning, this.checkProgress, this.checkResult, this.checkError, this.useRemote, this.remotePolicy, this.statusText, this.statusColor, this.lastChecked, this.detailsVisible, this.itemCount, this.warningText, this.resultsVisible, this.sourceLabel, this.labels, this.focusRequester, this.retryVisible, this.errorVisible, DataSource.LOCAL, "");
                break;
            default:
                // Any pending action other than ordinal 0 or 1 throws, after the settings were
                // already saved.
                throw new F0.e_2(0);
        }
        return Unit.a;
    }
}
