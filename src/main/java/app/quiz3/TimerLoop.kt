/*
 * Polls the round's remaining time once a second and mirrors it into remainingSeconds, then, on
 * reaching zero, runs one timeout action chosen by the recording state and stops. The action
 * submits the read-aloud answer, sends a pending review recording, or does nothing, and each
 * receives the shared result, score, timing and retry states to update.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import app.quiz2.ClipPlayer
import app.quiz2.QuizRoundController
import app.quiz2.ReadAloudRecorder
import app.quiz2.SoeEvaluator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import quiz.QuizItem
import quiz.QuizReadAloudSpec

private class TimerLoop(
    private val remainingSeconds: MutableLongState,
    private val status: MutableState<Any?>,
    private val item: QuizItem,
    private val isPracticeQuestion: Boolean,
    private val quizRepository: ReadAloudRecorder,
    private val clipPlayer: ClipPlayer,
    private val scope: CoroutineScope,
    private val questionResult: MutableState<Any?>,
    private val score: MutableState<Any?>,
    private val durationMs: MutableState<Any?>,
    private val startUtc: MutableState<Any?>,
    private val retryQuiz: MutableState<Any?>,
    private val lastFixedAudioPath: MutableState<Any?>,
    private val reviewState: MutableState<Any?>,
    private val reviewTime: MutableLongState,
    private val loader: SoeEvaluator,
    private val context: QuizReadAloudSpec,
) {
    suspend fun run(owner: CoroutineScope) {
        // Publishing before the loop gives remainingSeconds a value at once, without waiting for
        // the first tick.
        remainingSeconds.longValue = QuizRoundController.remainingSeconds()
        // The loop ends when owner is cancelled or after the single timeout dispatch.
        while (owner.isActive) {
            val nextSeconds = QuizRoundController.remainingSeconds()
            remainingSeconds.longValue = nextSeconds
            // For example, readings 2, 1, 0 publish each value a second apart and dispatch on the
            // third; because checks are a second apart, zero can be noticed up to a second after
            // it is reached.
            if (nextSeconds <= 0L) {
                // Dispatch on the position of the recording state.
                when ((status.value as RecordingState).ordinal) {
                    0, 1, 6 ->
                        submitOnReadAloudTimeout(
                            item,
                            isPracticeQuestion,
                            quizRepository,
                            clipPlayer,
                            scope,
                            questionResult,
                            score,
                            durationMs,
                            status,
                            startUtc,
                            retryQuiz,
                            lastFixedAudioPath
                        )

                    2, 3, 5 -> Unit

                    4 ->
                        sendReviewRecordingIfReady(
                            clipPlayer,
                            status,
                            questionResult,
                            reviewState,
                            reviewTime,
                            item,
                            isPracticeQuestion,
                            scope,
                            score,
                            durationMs,
                            startUtc,
                            retryQuiz,
                            lastFixedAudioPath,
                            loader,
                            context,
                        )

                    // In this state the timeout submits only when canRetry returns false.
                    7 -> if (!ComponentsKt.canRetry(status as O.a0_2<*>, lastFixedAudioPath as O.a0_2<*>, reviewState as O.a0_2<*>)) {
                        submitOnReadAloudTimeout(
                            item,
                            isPracticeQuestion,
                            quizRepository,
                            clipPlayer,
                            scope,
                            questionResult,
                            score,
                            durationMs,
                            status,
                            startUtc,
                            retryQuiz,
                            lastFixedAudioPath
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Returning here keeps the timeout action from running again on later ticks.
                return
            }

            delay(1000L)
        }
    }
}
