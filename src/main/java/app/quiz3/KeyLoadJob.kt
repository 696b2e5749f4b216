/*
 * Runs a RecordingCoroutine for the recorder on the IO dispatcher and handles its result. On a
 * CapturedAudio it stores the WAV bytes, assigns a fresh random id, sets the time and duration
 * counters, and clears earlier results and errors. It then stops the player, starts scoring and
 * plays the new WAV. On a FailedResult it shows a message into loadError, resets the player state
 * and returns to READY.
 */
package app.quiz3

import app.messages.showMessage
import app.quiz.CapturedAudio
import app.quiz.FailedResult
import app.quiz2.ClipPlayer
import app.quiz2.ReadAloudRecorder
import app.quiz2.RecordingCoroutine
import app.quiz2.SoeEvaluator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quiz.QuizItem
import quiz.QuizReadAloudSpec
import java.util.UUID

suspend fun keyLoadJob(
    recorder: ReadAloudRecorder,
    minMs: Long,
    player: ClipPlayer,
    key: MutableState<ByteArray?>,
    checkedItemPositions: MutableState<String?>,
    state: MutableLongState,
    durationMs: MutableLongState,
    item: MutableState<Any?>,
    loadError: MutableState<Any?>,
    titleIndex: MutableState<Any?>,
    recordingDurationMs: MutableState<Boolean>,
    scope: CoroutineScope,
    phase: MutableState<QuizPhase>,
    startTime: QuizReadAloudSpec,
    playTime: SoeEvaluator,
    versionText: QuizItem
) {
    when (val result = withContext(Dispatchers.IO, RecordingCoroutine(recorder))) {
        is CapturedAudio -> {
            key.value = result.wav
            // A new UUID for each capture gives every recording a distinct value in
            // checkedItemPositions.
            checkedItemPositions.value = UUID.randomUUID().toString()
            // state starts at minMs, while durationMs takes the recording's own length.
            state.longValue = minMs
            durationMs.longValue = result.durationMs
            item.value = null
            loadError.value = null
            titleIndex.value = null
            setFlag(recordingDurationMs, false)
            player.stop()
            // Scoring receives the same WAV bytes that were just stored in key and are played on
            // the next line.
            player.startScoring(scope, phase, loadError, titleIndex, recordingDurationMs, checkedItemPositions, startTime, playTime, versionText, item, key, state, durationMs, result.wav)
            player.playWav(result.wav)
        }
        is FailedResult -> {
            showMessage(2131493726, loadError)
            player.resetState(key, state, durationMs, item, recordingDurationMs, checkedItemPositions)
            phase.value = QuizPhase.READY
        }
    }
}
