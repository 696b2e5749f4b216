/*
 * Waits for the recorder to finish, clears the recording flag, and routes the outcome. On success
 * it resets the player's state, the previous error and the grade, sets the phase to RECORDING, and
 * starts checking in scope unless isTerminated is set. On failure, a permission denial raises
 * statusText and moves to the PERMISSION phase. Any other error shows a message into recordError
 * and returns to READY.
 */
package app.quiz3

import app.messages.showMessage
import app.quiz.RecordError
import app.quiz2.ClipPlayer
import app.quiz2.ReadAloudRecorder
import app.quiz2.RecorderException
import app.quiz2.SoeEvaluator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import quiz.QuizItem
import quiz.QuizReadAloudSpec

suspend fun permissionCheckJob(
    recorder: ReadAloudRecorder,
    isRecording: MutableState<Boolean>,
    player: ClipPlayer,
    key: MutableState<ByteArray?>,
    resultIndex: MutableLongState,
    isStarted: MutableLongState,
    resultText: MutableState<Any?>,
    overallScore: MutableState<Boolean>,
    recordingDurationMs: MutableState<String?>,
    recordError: MutableState<Any?>,
    grade: MutableState<Any?>,
    status: MutableState<QuizPhase>,
    isTerminated: MutableState<Boolean>,
    scope: CoroutineScope,
    item: QuizReadAloudSpec,
    state: SoeEvaluator,
    onItemChange: QuizItem,
    statusText: MutableState<Boolean>
) {
    val audio = recorder.awaitRecording()
    // This is cleared before either branch, so it is false whether recording succeeded or failed.
    isRecording.value = false
    audio.onSuccess {
        player.resetState(key, resultIndex, isStarted, resultText, overallScore, recordingDurationMs)
        recordError.value = null
        grade.value = null
        status.value = QuizPhase.RECORDING
        if (!isTerminated.value) {
            scope.beginChecking(status, recorder, player, key, recordingDurationMs, resultIndex, isStarted, resultText, recordError, grade, overallScore, item, state, onItemChange)
        }
    }.onFailure { error ->
        if ((error as? RecorderException)?.reason == RecordError.PERMISSION_DENIED) {
            statusText.value = true
            status.value = QuizPhase.PERMISSION
        } else {
            showMessage(2131493726, recordError)
            status.value = QuizPhase.READY
        }
    }
}
