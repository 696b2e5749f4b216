/*
 * Wraps one retry-scoring step as a no-argument function. It captures a quiz item, the recorded
 * audio and duration holders, a coroutine scope, the busy, error, pending, score, feedback, retry
 * and result states, an evaluator and a read-aloud spec. On invoke it hands all of them to
 * QuizReadAloudQuestionPageKt.scoreReadAloud. The constructor only stores references, so the audio and duration
 * actually scored are whatever the states hold when invoke runs.
 */
package app.quiz3;

import X3.h_2;
import X3.i_2;
import androidx.compose.runtime.MutableState;
import app.diagnostics.Logger;
import app.quiz2.QuizRoundController;
import app.quiz2.SoeEvaluator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;

public final class RetryScoreAction extends h_2 implements Function0<Object> {
    public final boolean $autoRetry;
    public final QuizItem $item;
    /**
     * Starts out as whatever the recorder left, and may be null; null means there is nothing to
     * score.
     */
    public final MutableState<byte[]> $recordedAudio;
    /**
     * Duration of the recording; only values above zero lead to scoring.
     */
    public final O.g0_2 $recordingMillis;
    public final CoroutineScope $scope;
    public final MutableState $busyState;
    public final MutableState $errorState;
    public final MutableState $pendingState;
    public final MutableState $scoreState;
    public final MutableState $feedbackState;
    public final MutableState $retryState;
    public final SoeEvaluator $soeClient;
    public final QuizReadAloudSpec $readAloudSpec;
    public final MutableState $resultState;

    public RetryScoreAction(QuizItem quizItem, MutableState<byte[]> mutableState, O.g0_2 mutableLongState, boolean autoRetry, CoroutineScope scope, MutableState busyState, MutableState errorState, MutableState pendingState, MutableState scoreState, MutableState feedbackState, MutableState retryState, SoeEvaluator soeClient, QuizReadAloudSpec readAloudSpec, MutableState resultState) {
        super(0, i_2.class, "retryScore", "QuizReadAloudQuestionPage$retryScore(Lcom/planyourtv/policy/quiz/QuizItem;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;ZLkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lapp/orchard/tv/quiz/TencentSoeClient;Lcom/planyourtv/policy/quiz/QuizReadAloudSpec;Landroidx/compose/runtime/MutableState;)V", 0);
        this.$item = quizItem;
        this.$recordedAudio = mutableState;
        this.$recordingMillis = mutableLongState;
        this.$autoRetry = autoRetry;
        this.$scope = scope;
        this.$busyState = busyState;
        this.$errorState = errorState;
        this.$pendingState = pendingState;
        this.$scoreState = scoreState;
        this.$feedbackState = feedbackState;
        this.$retryState = retryState;
        this.$soeClient = soeClient;
        this.$readAloudSpec = readAloudSpec;
        this.$resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // Scoring is skipped when no audio is present or the duration is zero or negative. invoke
        // still returns Unit, so a caller cannot tell a skipped retry from a started one.
        byte[] bytes = (byte[]) this.$recordedAudio.getValue();
        if (bytes != null) {
            long duration = this.$recordingMillis.h();
            if (duration > 0) {
                QuizItem quizItem = this.$item;
                // remainingSeconds is read here only for the log line. It does not gate the retry.
                Logger.log("quiz read-aloud retry score: qid=" + quizItem.questionId + " remaining=" + QuizRoundController.remainingSeconds());
                // Bytes and duration are read once above and passed as plain values. Later changes
                // to the two states do not affect this call.
                QuizReadAloudQuestionPageKt.scoreReadAloud(this.$item, this.$autoRetry, this.$scope, this.$busyState, this.$errorState, this.$pendingState, this.$scoreState, this.$feedbackState, this.$retryState, this.$soeClient, this.$readAloudSpec, this.$resultState, bytes, duration);
            }
        }
        return Unit.INSTANCE;
    }
}
