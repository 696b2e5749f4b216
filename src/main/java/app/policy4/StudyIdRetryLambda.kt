/*
 * Runs one of three suspend actions chosen by mode. It either waits and then schedules a retry
 * sync, waits until the policy state and progress monitor reach a study id, or submits a scored
 * answer.
 */
package app.policy4

import app.policy.TvPolicy
import app.progress.ProgressMonitor
import app.quiz2.QuizRoundController
import kotlinx.coroutines.delay

class StudyIdRetryLambda private constructor(
    val mode: Int,
    private val studyId: Long,
    private val score: Int
) {

    /**
     * In mode 0, studyId is used as the delay length in milliseconds.
     */
    constructor(studyId: Long, mode: Int) : this(mode, studyId, 0)

    /**
     * This constructor always selects mode 2, the scored-answer branch.
     */
    constructor(score: Int, studyId: Long) : this(2, studyId, score)

    suspend operator fun invoke(): Any? = when (mode) {
        0 -> {
            delay(studyId)
            PolicyInventory.scheduleSync("retry", true)
            Unit
        }
        1 -> {
            // Wait until the policy state carries this study id
            while (TvPolicy.stateFlow.value.validUntil != studyId) {
                delay(250)
                TvPolicy.reportSnapshot()
            }
            var current = CachedQuestion.find()
            // Then wait until the monitor has reached that item
            while (current != null && ProgressMonitor.activeItem != current) {
                delay(250)
                TvPolicy.reportSnapshot()
                current = CachedQuestion.find()
            }
            true
        }
        else -> {
            QuizRoundController.submitScoredAnswer(score, false, studyId)
        }
    }
}
