/*
 * Holds a set of screen state holders, a context, a scope, a RemotePolicy and a word-score map.
 * When b() runs, it turns recording off and hands every other captured value to
 * MainScreenKt.handleLaunch. The constructor only copies its arguments into final fields. b()
 * reads those fields back in the order handleLaunch declares and returns H3.n_2.a.
 */
package app.quiz3;

import android.content.Context;

import app.policy.RemotePolicy;

import java.util.Map;

public final class RecordingResetAction implements W3.a_2 {
    public final O.a0_2 isRecording;
    public final Context context;
    public final O.a0_2 sessionState;
    public final O.a0_2 scoreState;
    public final O.a0_2 transcriptState;
    public final h4.x_2 scope;
    public final O.a0_2 attemptsState;
    public final O.a0_2 errorState;
    public final O.a0_2 timerState;
    public final boolean isPracticeMode;
    public final RemotePolicy settings;
    public final O.a0_2 progressState;
    public final O.a0_2 playbackState;
    public final O.a0_2 volumeState;
    public final O.a0_2 speedState;
    public final O.a0_2 micState;
    public final O.a0_2 resultState;
    public final O.a0_2 sentenceState;
    public final O.a0_2 wordState;
    public final Map wordScores;
    public final f0.s_2 scrollState;
    public final O.a0_2 hintState;



    @Override
    public final Object b() {
        // isRecording is set to false before handleLaunch runs, so any code that handleLaunch
        // reaches and that reads this same holder already sees false.
        isRecording.setValue(false);
        // The arguments follow handleLaunch's parameter order. Most are O.a0_2 holders of the same
        // type, so swapping two of them here would still compile but would pass the wrong state.
        MainScreenKt.handleLaunch(context, sessionState, scoreState, transcriptState, scope, attemptsState, errorState, timerState, isPracticeMode, settings, progressState, playbackState, volumeState, speedState, micState, resultState, sentenceState, wordState, wordScores, scrollState, hintState);
        return H3.n_2.a;
    }

    /**
     * The boolean flag argument is not kept. isPracticeMode is the separate boolean that reaches
     * handleLaunch, and remotePolicy and map are stored as settings and wordScores.
     */
    public RecordingResetAction(O.a0_2 isRecording, Context context, boolean flag, O.a0_2 sessionState, O.a0_2 scoreState, O.a0_2 transcriptState, h4.x_2 scope, O.a0_2 attemptsState, O.a0_2 errorState, O.a0_2 timerState, boolean isPracticeMode, RemotePolicy remotePolicy, O.a0_2 progressState, O.a0_2 playbackState, O.a0_2 volumeState, O.a0_2 speedState, O.a0_2 micState, O.a0_2 resultState, O.a0_2 sentenceState, O.a0_2 wordState, Map map, f0.s_2 scrollState, O.a0_2 hintState) {

        this.isRecording = isRecording;
        this.context = context;
        this.sessionState = sessionState;
        this.scoreState = scoreState;
        this.transcriptState = transcriptState;
        this.scope = scope;
        this.attemptsState = attemptsState;
        this.errorState = errorState;
        this.timerState = timerState;
        this.isPracticeMode = isPracticeMode;
        this.settings = remotePolicy;
        this.progressState = progressState;
        this.playbackState = playbackState;
        this.volumeState = volumeState;
        this.speedState = speedState;
        this.micState = micState;
        this.resultState = resultState;
        this.sentenceState = sentenceState;
        this.wordState = wordState;
        this.wordScores = map;
        this.scrollState = scrollState;
        this.hintState = hintState;
    }
}
