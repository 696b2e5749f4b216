/*
 * Toggles the spoken prompt audio for one quiz item each time it is invoked. When isPlayingState
 * reads true, speech stops and is disabled in QuizStore2. Otherwise speech is enabled first, and
 * then PuzzleScreens.fetchHint is called with the item, the audio state and true.
 */
package app.quiz3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.quiz.QuizStore2;
import app.quiz2.PlaybackSupport;
import quiz.QuizItem;

public final class QuizPromptAudioToggle extends X3.h_2 implements W3.a_2 {
    public final State isPlayingState;
    public final boolean autoPlay;
    public final Context appContext;
    public final QuizItem quizItem;
    public final MutableState audioState;

    public QuizPromptAudioToggle(State state, boolean z, Context context, QuizItem quizItem, MutableState mutableState) {
        // Arity 0 is passed, which matches b() taking no arguments.
        super(0, X3.i_2.class,
            "togglePromptAudio",
            "QuizDictationQuestionPage$togglePromptAudio(Landroidx/compose/runtime/State;ZLandroid/content/Context;Lcom/planyourtv/policy/quiz/QuizItem;Landroidx/compose/runtime/MutableState;)V", 0);
        this.isPlayingState = state;
        this.autoPlay = z;
        this.appContext = context;
        this.quizItem = quizItem;
        this.audioState = mutableState;
    }

    @Override
    public final Object b() {
        if (((Boolean) isPlayingState.getValue()).booleanValue()) {
            m4.c_2 session = PlaybackSupport.scope;
            PlaybackSupport.stopSpeaking();
            QuizStore2.setSpeechEnabled(false);
        } else {
            // Speech is enabled before fetchHint is called; in the other branch it is disabled
            // only after stopSpeaking returns.
            QuizStore2.setSpeechEnabled(true);
            PuzzleScreens.fetchHint(autoPlay, appContext, quizItem,
                                     audioState, true);
        }
        return H3.n_2.a;
    }
}
