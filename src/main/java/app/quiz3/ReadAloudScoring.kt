/*
 * Scores a recorded answer on the default dispatcher. On a ServerFailure it logs the code and
 * message and resets the passed states: eLevel becomes false, body and average are cleared,
 * localization gets a string resource id, fbTriplet is set false and the recording state
 * becomes FAILED. Any other result is only logged.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import app.diagnostics.Logger
import app.quiz2.ServerFailure
import app.quiz2.QuizRoundController
import quiz.QuizItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun scoreAudio(
    quizItem: QuizItem,
    intAnswerId: Int,
    answerTime: Long,
    eLevel: MutableState<Boolean?>,
    body: MutableState<String?>,
    localization: MutableState<Int?>,
    average: MutableState<Any?>,
    fbTriplet: MutableState<Boolean>,
    recordingStatus: MutableState<RecordingState>,
) {
    // quizItem is used only to put its questionId into the log lines.
    val elapsed = quizItem.questionId
    when (val scoreResult = withContext(Dispatchers.Default) {
        QuizRoundController.submitScoredAnswer(intAnswerId, false, answerTime)
    }) {
        is ServerFailure -> {
            val code = scoreResult.code
            val message = scoreResult.message
            Logger.e(
                "quiz read-aloud scored answer failed: qid=$elapsed code=$code message=$message",
            )
            eLevel.value = false

            body.value = null

            localization.value = 2131493620

            average.value = null
            fbTriplet.value = false

            recordingStatus.value = RecordingState.FAILED
        }

        else -> Logger.e(
            "quiz read-aloud scored answer stored: qid=$elapsed",
        )
    }
}
