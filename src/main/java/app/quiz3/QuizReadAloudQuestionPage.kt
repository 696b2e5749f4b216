/*
 * The steps of the read-aloud question page that its Java actions hand on to. A mic press
 * (MicPressTask) starts a take; releasing the mic, or reaching the spec's recording limit, stops it
 * (launchCheckIfRecording): the clip goes to REVIEW and is played back, an empty one is INVALID, a
 * failed capture FAILED. Submitting the reviewed clip (sendReviewRecordingIfReady) or retrying a
 * failed score (scoreReadAloud) scores it with the SoeEvaluator and records the score on the
 * running round; a round that times out first records a timed-out answer (submitOnReadAloudTimeout).
 * A practice question is scored but not submitted. startScoring is the practice block's scoring,
 * which only shows the result; PermissionCheckJob is the practice block's record press, which
 * scores each take as soon as it ends. A scoring failure keeps its AssessErrorCode in the error
 * state and raises the retry flag when it may be retried.
 */
package app.quiz3

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.background.BackgroundJob
import app.quiz.CapturedAudio
import app.quiz.FailedResult
import app.quiz.QuizFailure
import app.quiz.QuizOutcome
import app.quiz.QuizScore
import app.quiz.ReadAloudScoreRequest
import app.quiz.RecordError
import app.quiz2.ClipPlayer
import app.quiz2.QuizRoundController
import app.quiz2.ReadAloudRecorder
import app.quiz2.RecorderException
import app.quiz2.RecordingCoroutine
import app.quiz2.SoeEvaluator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import quiz.QuizItem
import quiz.QuizReadAloudSpec
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The launched body of a mic press (QuizReadAloudQuestionPage's onMicPress): starts recording,
 * clears busy whatever the outcome, and on success begins a fresh take and watches it.
 */
class MicPressTask(
    private val recorder: ReadAloudRecorder,
    private val item: QuizItem,
    private val player: ClipPlayer,
    private val busy: MutableState<Any?>,
    private val audio: MutableState<Any?>,
    private val startMillis: MutableLongState,
    private val elapsedMillis: MutableLongState,
    private val result: MutableState<Any?>,
    private val score: MutableState<Any?>,
    private val feedback: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val retryFlag: MutableState<Any?>,
    private val recording: MutableState<Any?>,
    private val micHeld: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val attempt: MutableState<Any?>,
    private val practice: Boolean,
    private val evaluator: SoeEvaluator,
    private val spec: QuizReadAloudSpec,
    private val permissionRequested: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    suspend fun run() {
        val started = recorder.awaitRecording()
        busy.value = false
        val failure = started.exceptionOrNull()
        if (failure == null) {
            // A fresh take: the earlier clip, its timing, score and error are dropped.
            audio.value = null
            startMillis.longValue = SystemClock.elapsedRealtime()
            elapsedMillis.longValue = 0L
            result.value = null
            score.value = null
            feedback.value = null
            error.value = null
            retryFlag.value = false
            recording.value = RecordingState.RECORDING
            // A mic already let go while the recorder was starting ends the take at once.
            if (micHeld.value != true) {
                stopTake()
                return
            }
            // Counts the take's time and ends it at the spec's limit; a release ends it first.
            val limitMs = spec.maxRecordSec * 1000L
            while (recording.value == RecordingState.RECORDING) {
                elapsedMillis.longValue = SystemClock.elapsedRealtime() - startMillis.longValue
                if (limitMs > 0 && elapsedMillis.longValue >= limitMs) {
                    stopTake()
                    return
                }
                delay(100L)
            }
        } else if ((failure as? RecorderException)?.reason == RecordError.PERMISSION_DENIED) {
            permissionRequested.value = true
            recording.value = RecordingState.PERMISSION
        } else {
            error.value = 2131493726
            retryFlag.value = false
            recording.value = RecordingState.FAILED
        }
    }

    private fun stopTake() = launchCheckIfRecording(
        scope, recording, recorder, item, player, audio, startMillis, elapsedMillis, score, feedback, error, retryFlag,
        attempt, practice, result, evaluator, spec,
    )
}

/**
 * The launched body of the practice block's record press (ReadAloudPracticeBlock): starts
 * recording, clears the started flag whatever the outcome, and on success watches the take until
 * the record button is let go or the spec's limit is reached; the clip is then stored, scored
 * (startScoring) and played back. A refused permission raises permissionDenied and moves to
 * PERMISSION; any other failure shows the recording error and returns to READY.
 */
class PermissionCheckJob(
    private val recorder: ReadAloudRecorder,
    private val recordingStarted: MutableState<Any?>,
    private val player: ClipPlayer,
    private val audio: MutableState<Any?>,
    private val startMillis: MutableLongState,
    private val elapsedMillis: MutableLongState,
    private val result: MutableState<Any?>,
    private val retryFlag: MutableState<Any?>,
    private val takeId: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val score: MutableState<Any?>,
    private val phase: MutableState<Any?>,
    private val held: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val item: QuizItem,
    private val evaluator: SoeEvaluator,
    private val spec: QuizReadAloudSpec,
    private val permissionDenied: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    suspend fun run() {
        val started = recorder.awaitRecording()
        recordingStarted.value = false
        val failure = started.exceptionOrNull()
        if (failure == null) {
            audio.value = null
            startMillis.longValue = SystemClock.elapsedRealtime()
            elapsedMillis.longValue = 0L
            result.value = null
            retryFlag.value = false
            takeId.value = null
            error.value = null
            score.value = null
            phase.value = QuizPhase.RECORDING
            val limitMs = spec.maxRecordSec * 1000L
            while (phase.value == QuizPhase.RECORDING) {
                elapsedMillis.longValue = SystemClock.elapsedRealtime() - startMillis.longValue
                if (held.value != true || (limitMs > 0 && elapsedMillis.longValue >= limitMs)) {
                    stopTake()
                    return
                }
                delay(100L)
            }
        } else if ((failure as? RecorderException)?.reason == RecordError.PERMISSION_DENIED) {
            permissionDenied.value = true
            phase.value = QuizPhase.PERMISSION
        } else {
            error.value = 2131493726
            phase.value = QuizPhase.READY
        }
    }

    private suspend fun stopTake() {
        phase.value = QuizPhase.CHECKING
        when (val capture = withContext(Dispatchers.IO) { RecordingCoroutine(recorder, null, 1).invokeSuspend(Unit) }) {
            is CapturedAudio -> {
                audio.value = capture.wav
                takeId.value = UUID.randomUUID().toString()
                elapsedMillis.longValue = capture.durationMs
                player.stop()
                startScoring(player, scope, phase, error, score, retryFlag, takeId, item, evaluator, spec, result, audio,
                    startMillis, elapsedMillis, capture.wav)
                player.playWav(capture.wav)
            }
            is FailedResult -> {
                audio.value = null
                error.value = 2131493726
                phase.value = QuizPhase.READY
            }
        }
    }
}

/**
 * Ends the take in progress (onMicRelease): CHECKING while the recorder stops, then REVIEW with the
 * clip stored and played back, INVALID for an empty clip, or FAILED with the recording error.
 */
fun launchCheckIfRecording(
    scope: CoroutineScope,
    recording: MutableState<Any?>,
    recorder: ReadAloudRecorder,
    item: QuizItem,
    player: ClipPlayer,
    audio: MutableState<Any?>,
    startMillis: MutableState<Long>,
    elapsedMillis: MutableState<Long>,
    score: MutableState<Any?>,
    feedback: MutableState<Any?>,
    error: MutableState<Any?>,
    retryFlag: MutableState<Any?>,
    attempt: MutableState<Any?>,
    practice: Boolean,
    result: MutableState<Any?>,
    evaluator: SoeEvaluator,
    spec: QuizReadAloudSpec,
) {
    if (recording.value != RecordingState.RECORDING) return
    recording.value = RecordingState.CHECKING
    scope.launch {
        val capture = withContext(Dispatchers.IO) { RecordingCoroutine(recorder, null, 1).invokeSuspend(Unit) }
        when (capture) {
            is CapturedAudio -> {
                audio.value = capture.wav
                elapsedMillis.value = capture.durationMs
                score.value = null
                feedback.value = null
                error.value = null
                retryFlag.value = false
                if (capture.durationMs <= 0L) {
                    recording.value = RecordingState.INVALID
                } else {
                    recording.value = RecordingState.REVIEW
                    player.playWav(capture.wav)
                }
            }
            is FailedResult -> {
                audio.value = null
                error.value = 2131493726
                recording.value = RecordingState.FAILED
            }
        }
    }
}

/** Scores the clip under review (submitReviewedClip); anything but a stored clip in REVIEW is ignored. */
fun sendReviewRecordingIfReady(
    player: ClipPlayer,
    recording: MutableState<Any?>,
    attempt: MutableState<Any?>,
    audio: MutableState<Any?>,
    durationMs: MutableState<Long>,
    item: QuizItem,
    practice: Boolean,
    scope: CoroutineScope,
    score: MutableState<Any?>,
    feedback: MutableState<Any?>,
    result: MutableState<Any?>,
    error: MutableState<Any?>,
    retryFlag: MutableState<Any?>,
    evaluator: SoeEvaluator,
    spec: QuizReadAloudSpec,
) {
    if (recording.value != RecordingState.REVIEW) return
    val wav = audio.value as? ByteArray ?: return
    if (durationMs.value <= 0L) return
    player.stop()
    scoreReadAloud(item, practice, scope, recording, score, feedback, result, error, retryFlag, evaluator, spec, attempt, wav, durationMs.value)
}

/**
 * Scores a take (SCORING): a score is recorded on the round (not for a practice question), a
 * failure leaves FAILED with its code and whether a retry may help.
 */
fun scoreReadAloud(
    item: QuizItem,
    practice: Boolean,
    scope: CoroutineScope,
    recording: MutableState<Any?>,
    score: MutableState<Any?>,
    feedback: MutableState<Any?>,
    result: MutableState<Any?>,
    error: MutableState<Any?>,
    retryFlag: MutableState<Any?>,
    evaluator: SoeEvaluator,
    spec: QuizReadAloudSpec,
    attempt: MutableState<Any?>,
    wav: ByteArray,
    durationMs: Long,
) {
    recording.value = RecordingState.SCORING
    error.value = null
    retryFlag.value = false
    scope.launch {
        when (val outcome = evaluate(evaluator, spec, item, wav)) {
            is QuizScore -> {
                score.value = outcome.score
                feedback.value = outcome
                if (practice) {
                    recording.value = RecordingState.REVIEW
                } else {
                    submitTake(outcome.score, false, attempt)
                }
            }
            is QuizFailure -> {
                error.value = outcome.code
                retryFlag.value = outcome.cacheable
                recording.value = RecordingState.FAILED
            }
        }
    }
}

/** The round ran out before a score: the take is dropped and a timed-out answer recorded. */
fun submitOnReadAloudTimeout(
    item: QuizItem,
    practice: Boolean,
    recorder: ReadAloudRecorder,
    player: ClipPlayer,
    scope: CoroutineScope,
    attempt: MutableState<Any?>,
    score: MutableState<Any?>,
    feedback: MutableState<Any?>,
    recording: MutableState<Any?>,
    result: MutableState<Any?>,
    error: MutableState<Any?>,
    retryFlag: MutableState<Any?>,
) {
    recorder.stop2()
    player.stop()
    retryFlag.value = false
    recording.value = RecordingState.READY
    if (practice) return
    scope.launch { submitTake(score.value as? Int ?: 0, true, attempt) }
}

/** The practice block's scoring: QuizPhase SCORING, then RESULT with the score or FAILED. */
fun startScoring(
    player: ClipPlayer,
    scope: CoroutineScope,
    phase: MutableState<Any?>,
    error: MutableState<Any?>,
    score: MutableState<Any?>,
    retryFlag: MutableState<Any?>,
    takeId: MutableState<Any?>,
    item: QuizItem,
    evaluator: SoeEvaluator,
    spec: QuizReadAloudSpec,
    result: MutableState<Any?>,
    audio: MutableState<Any?>,
    startMillis: MutableState<Long>,
    durationMs: MutableState<Long>,
    wav: ByteArray,
) {
    phase.value = QuizPhase.SCORING
    error.value = null
    retryFlag.value = false
    val take = takeId.value
    scope.launch {
        val outcome = evaluate(evaluator, spec, item, wav)
        // A newer take replaced this one while it was scored: its result is dropped.
        if (takeId.value != take) return@launch
        when (outcome) {
            is QuizScore -> {
                score.value = outcome.score
                result.value = outcome
                phase.value = QuizPhase.RESULT
            }
            is QuizFailure -> {
                error.value = outcome.code
                retryFlag.value = outcome.cacheable
                phase.value = QuizPhase.FAILED
            }
        }
    }
}

private suspend fun evaluate(evaluator: SoeEvaluator, spec: QuizReadAloudSpec, item: QuizItem, wav: ByteArray): QuizOutcome =
    withContext(Dispatchers.IO) {
        val request = ReadAloudScoreRequest(spec.maxRecordSec, item.prompt, UUID.randomUUID().toString(), wav)
        BackgroundJob(5, evaluator, request).invoke(this) as QuizOutcome
    }

private suspend fun submitTake(score: Int, forced: Boolean, attempt: MutableState<Any?>) {
    val outcome = withContext(Dispatchers.IO) {
        QuizRoundController.submitScoredAnswer(score, forced, System.currentTimeMillis())
    }
    attempt.value = outcome
}
