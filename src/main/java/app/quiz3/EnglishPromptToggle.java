/*
 * A no-argument click action that flips spoken English prompts. When englishPrompt currently reads
 * TRUE it stops any speech in progress and turns speech off in QuizStore2. Otherwise it turns
 * speech on and starts a session through QuizFeedbackPageKt.startSession with the captured flags,
 * context, item and holder.
 */
package app.quiz3;

import android.content.Context;
import quiz.QuizItem;
import app.quiz.QuizStore2;
import app.quiz2.PlaybackSupport;

public final class EnglishPromptToggle extends X3.h_2 implements W3.a_2 {
    public final O.a0_2 $needWait$delegate;
    public final boolean $needWaitSame;
    public final boolean $sessionTransition;
    public final Context context;
    public final O.a0_2 englishPrompt;
    public final QuizItem item;
    public final boolean isOnboarding;

    public EnglishPromptToggle(O.a0_2 state, boolean z, boolean z2, Context context, QuizItem quizItem, boolean z3, O.a0_2 mutableState) {
        super(0, X3.i_2.class, "toggleEnglishPrompt", "QuizFeedbackPage$toggleEnglishPrompt(Landroidx/compose/runtime/State;ZZLandroid/content/Context;Lcom/planyourtv/policy/quiz/QuizItem;ZLandroidx/compose/runtime/MutableState;)V", 0);
        this.englishPrompt = state;
        this.$sessionTransition = z;
        this.isOnboarding = z2;
        this.context = context;
        this.item = quizItem;
        this.$needWaitSame = z3;
        this.$needWait$delegate = mutableState;
    }

    @Override
    public final Object b() {
        // englishPrompt must hold a Boolean; a null value fails on unboxing.
        if ((Boolean) this.englishPrompt.getValue()) {
            m4.c_2 audioSession = PlaybackSupport.scope;
            // Speaking stops before the setting is turned off.
            PlaybackSupport.stopSpeaking();
            QuizStore2.setSpeechEnabled(false);
        } else {
            // Speech is enabled before startSession runs, and the final true argument is fixed for
            // every call from this toggle.
            QuizStore2.setSpeechEnabled(true);
            boolean z = this.$sessionTransition;
            boolean z2 = this.isOnboarding;
            Context context = this.context;
            QuizItem quizItem = this.item;
            boolean z3 = this.$needWaitSame;
            O.a0_2 mutableState = this.$needWait$delegate;
            QuizFeedbackPageKt.startSession(z, z2, context, quizItem, z3, mutableState, true);
        }
        return H3.n_2.a;
    }
}
