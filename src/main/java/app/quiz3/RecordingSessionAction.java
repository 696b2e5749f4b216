/*
 * Captures many screen state holders, a scope, a RemotePolicy, a word-score map and a context, and
 * when b() runs it chooses one of three paths. If isFirstRun is false, it defers entirely to
 * MainScreenKt.handleSwitch. If isFirstRun is true, it checks the playback holder. When that
 * holder contains anything other than NoItem, pending work is cleared, playback is reset to
 * NoItem, and a new h4.z_2.t result is stored in the recording holder. When it already contains
 * NoItem, pending work is cleared and handleLaunch is called.
 */
package app.quiz3;

import android.content.Context;

import app.policy.RemotePolicy;

import java.util.Map;

public final class RecordingSessionAction implements W3.a_2 {
    public final Context context;
    public final f0.s_2 listState;
    public final boolean isEnabled;
    public final boolean isFirstRun;
    public final O.a0_2 focusState;
    public final O.a0_2 errorState;
    public final RemotePolicy settings;
    public final h4.x_2 scope;
    public final O.a0_2 selectionState;
    public final O.a0_2 hintState;
    public final O.a0_2 scoreState;
    public final O.a0_2 speedState;
    public final O.a0_2 micState;
    public final O.a0_2 recordingState;
    public final O.a0_2 levelState;
    public final O.a0_2 timerState;
    public final O.a0_2 playbackState;
    public final O.a0_2 volumeState;
    public final O.a0_2 resultState;
    public final O.a0_2 promptState;
    public final O.a0_2 sentenceState;
    public final O.a0_2 wordsState;
    public final O.a0_2 pendingState;
    public final O.a0_2 inputState;
    public final Map wordScores;


    @Override
    public final Object b() {
        // Fields are copied into locals whose names do not match them. slot holds volumeState,
        // appValue holds speedState, queryState holds levelState, justPackage holds hintState and
        // isScrolled holds promptState.
        boolean firstRun = isFirstRun;
        O.a0_2 words = wordsState;
        boolean enabled = isEnabled;
        h4.x_2 coroutineScope = scope;
        O.a0_2 input = inputState;
        O.a0_2 score = scoreState;
        O.a0_2 timer = timerState;
        RemotePolicy action = settings;
        O.a0_2 selection = selectionState;
        O.a0_2 recording = recordingState;
        O.a0_2 playback = playbackState;
        O.a0_2 slot = volumeState;
        O.a0_2 appValue = speedState;
        O.a0_2 mic = micState;
        O.a0_2 queryState = levelState;
        O.a0_2 result = resultState;
        O.a0_2 error = errorState;
        Map list = wordScores;
        f0.s_2 decoration = listState;
        O.a0_2 justPackage = hintState;
        O.a0_2 isScrolled = promptState;
        if (!firstRun) {
            MainScreenKt.handleSwitch(action, words, input, score, timer, selection, recording, playback, slot, appValue, mic, queryState, result, justPackage, isScrolled, sentenceState, error, focusState, decoration, coroutineScope, list, enabled);
        } else {
            // This cast requires every value in the playback holder to be a SessionPrompt,
            // including the NoItem that is stored below.
            SessionPrompt shortcutItem = (SessionPrompt) playback.getValue();
            NoItem noItem = NoItem.INSTANCE;
            if (!X3.j_2.a(shortcutItem, noItem)) {
                // clearPending runs while playback still holds the old item, before setValue
                // replaces it with NoItem.
                MainScreenKt.clearPending(recording, playback);
                playback.setValue(noItem);
                // The recording holder is overwritten with whatever h4.z_2.t returns for a
                // PreviewCoordinator built on the playback holder.
                recording.setValue(h4.z_2.t(coroutineScope, null, new app.settings.ClearLaterTask(playback, null, 4), 3));
            } else {
                MainScreenKt.clearPending(recording, playback);
                // This call passes pendingState, which handleSwitch never receives. It does not
                // pass sentenceState, errorState or focusState.
                MainScreenKt.handleLaunch(context, words, justPackage, isScrolled, coroutineScope, input, score, timer, enabled, action, selection, recording, playback, slot, appValue, mic, queryState, result, list, decoration, pendingState);
            }
        }
        return H3.n_2.a;
    }

    /**
     * Several parameters also land under other names: slot fills selectionState, appValue fills
     * recordingState, queryState fills volumeState and deleteMode fills errorState. flag is not
     * stored.
     */
    public RecordingSessionAction(boolean isFirstRun, O.a0_2 wordsState, boolean isEnabled, h4.x_2 coroutineScope, O.a0_2 inputState, O.a0_2 scoreState, O.a0_2 timerState, RemotePolicy remotePolicy, O.a0_2 slot, O.a0_2 appValue, O.a0_2 playbackState, O.a0_2 queryState, O.a0_2 speedState, O.a0_2 micState, O.a0_2 levelState, O.a0_2 resultState, Map list, f0.s_2 decoration, O.a0_2 justPackage, O.a0_2 isScrolled, O.a0_2 sentenceState, O.a0_2 deleteMode, O.a0_2 focusState, Context context, boolean flag, O.a0_2 pendingState) {

        this.isFirstRun = isFirstRun;
        this.wordsState = wordsState;
        this.isEnabled = isEnabled;
        this.scope = coroutineScope;
        this.inputState = inputState;
        this.scoreState = scoreState;
        this.timerState = timerState;
        this.settings = remotePolicy;
        this.selectionState = slot;
        this.recordingState = appValue;
        this.playbackState = playbackState;
        this.volumeState = queryState;
        this.speedState = speedState;
        this.micState = micState;
        this.levelState = levelState;
        this.resultState = resultState;
        this.wordScores = list;
        this.listState = decoration;
        this.hintState = justPackage;
        this.promptState = isScrolled;
        this.sentenceState = sentenceState;
        this.errorState = deleteMode;
        this.focusState = focusState;
        this.context = context;
        this.pendingState = pendingState;
    }
}
