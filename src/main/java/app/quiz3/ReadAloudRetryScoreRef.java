/*
 * Packs a retry of read-aloud scoring into a no-argument callback. It captures every state object,
 * the clip player, scope, item, spec and soeClient that QuizReadAloudQuestionPageKt.startScoring takes. Calling b
 * checks the phase in failedState, the flag in enabledState and the recording in audioState and
 * audioLength. Only when all pass does it start scoring again, and b writes no state itself.
 */
package app.quiz3;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;
import app.quiz2.ClipPlayer;
import app.quiz2.SoeEvaluator;
import kotlinx.coroutines.CoroutineScope;

public final class ReadAloudRetryScoreRef extends X3.h_2 implements W3.a_2 {
    /**
     * Holds a QuizPhase; a retry needs it to equal QuizPhase.FAILED, and the same object is passed
     * on to startScoring.
     */
    public final MutableState failedState;
    /**
     * Read as a Boolean that must be true for a retry; also passed to startScoring.
     */
    public final MutableState enabledState;
    /**
     * Holds the recorded bytes as a byte array, or null when there is nothing to rescore.
     */
    public final MutableState audioState;
    /**
     * Must be above zero for a retry; passed on to startScoring as its audio size.
     */
    public final MutableLongState audioLength;
    public final ClipPlayer clipPlayer;
    public final CoroutineScope scope;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final QuizItem quizItem;
    public final SoeEvaluator soeClient;
    public final QuizReadAloudSpec spec;
    public final MutableState stateD;
    public final MutableLongState lengthState;

    public ReadAloudRetryScoreRef(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableLongState mutableLongState, ClipPlayer clipPlayer, CoroutineScope coroutineScope, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, QuizItem quizItem, SoeEvaluator soeClient, QuizReadAloudSpec quizReadAloudSpec, MutableState mutableState7, MutableLongState mutableLongState2) {
        super(0, X3.i_2.class, "retryScore", "ReadAloudPracticeBlock$retryScore(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Lapp/orchard/tv/quiz/ReadAloudClipPlayer;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/planyourtv/policy/quiz/QuizItem;Lapp/orchard/tv/quiz/TencentSoeClient;Lcom/planyourtv/policy/quiz/QuizReadAloudSpec;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;)V", 0);
        this.failedState = mutableState;
        this.enabledState = mutableState2;
        this.audioState = mutableState3;
        this.audioLength = mutableLongState;
        this.clipPlayer = clipPlayer;
        this.scope = coroutineScope;
        this.stateA = mutableState4;
        this.stateB = mutableState5;
        this.stateC = mutableState6;
        this.quizItem = quizItem;
        this.soeClient = soeClient;
        this.spec = quizReadAloudSpec;
        this.stateD = mutableState7;
        this.lengthState = mutableLongState2;
    }

    // Scores the saved recording again after a failed attempt.
    @Override
    public final Object b() {
        if ((QuizPhase) this.failedState.getValue() == QuizPhase.FAILED && (Boolean) this.enabledState.getValue()) {
            byte[] bArr = (byte[]) this.audioState.getValue();
            // A null array or a length of zero ends the call without scoring, so an empty
            // recording is never resubmitted; H3.n_2.a is returned on every path.
            if (bArr != null) {
                MutableLongState audioSize = this.audioLength;
                if (audioSize.getLongValue() > 0L) {
                    // The array read above goes last, while audioState itself is also passed, so
                    // startScoring gets both the bytes and the state holding them.
                    QuizReadAloudQuestionPageKt.startScoring(this.clipPlayer, this.scope, this.failedState, this.stateA, this.stateB, this.enabledState, this.stateC, this.quizItem, this.soeClient, this.spec, this.stateD, this.audioState, audioSize, this.lengthState, bArr);
                }
            }
        }
        return H3.n_2.a;
    }
}
