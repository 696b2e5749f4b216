/*
 * Runs one of two fetches on the IO dispatcher, chosen by mode, and writes to the shared Compose
 * states only when the fetch fails. A successful fetch leaves loading, data and err exactly as
 * they were: the rebuilt quiz state moves the screen on.
 * Mode 0 is the extra-practice dialog's append (fetchReport: the settled round takes the extra
 * practice on offer and runs on); any other mode is its finish (fetchStatus: the running round
 * ends and settles, so its earned time can start).
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import app.quiz.QuizStore
import app.quiz.QuizStore2
import app.quiz2.AnswerOutcome
import app.quiz2.BatchDone
import app.quiz2.BatchState
import app.quiz2.ClientFailure
import app.quiz2.ExtraPracticeOffer
import app.quiz2.FailedCode
import app.quiz2.QuizRoundController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quiz.QuizItem
import quiz.QuizRun
import quiz.QuizSession
import quiz.SessionStatus

class ConfigStateCollector(
    private val loading: MutableState<Boolean>,
    private val data: MutableState<String?>,
    private val err: MutableState<String?>,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // When mode is 0, a ClientFailure ends loading, shows its message and records its
                // code.
                val outcome = withContext(Dispatchers.IO) { fetchReport() }
                if (outcome is ClientFailure) {
                    loading.value = false
                    data.value = outcome.message
                    err.value = outcome.code
                }
            }
            else -> {
                // Every mode other than 0 fetches status. A FailedCode ends loading, shows its
                // message and clears err, because that type carries no code here.
                val outcome = withContext(Dispatchers.IO) { fetchStatus() }
                if (outcome is FailedCode) {
                    loading.value = false
                    data.value = outcome.code
                    err.value = null
                }
            }
        }
    }

    /**
     * Append: a settled round with questions left goes on RUNNING, the current question's time
     * limit counted from now; null when it runs on. Only while the round's config allows extra
     * practice.
     */
    private fun fetchReport(): AnswerOutcome? = synchronized(QuizRoundController.INSTANCE) {
        val session = QuizStore2.loadSession().session ?: return ClientFailure("NOT_READY")
        val run = session.run
        if (session.status != SessionStatus.SETTLING || run == null) return ClientFailure("STATE")
        val item = session.items.getOrNull(run.index) as QuizItem?
        if (!session.config.extraPracticeEnabled || item == null) return ClientFailure("STATE")
        val now = System.currentTimeMillis()
        val next = QuizRun.copy(run, 0, 0, 0, 0, 0, now + item.timeLimitSec * 1000L, false, 0L, null, null, 0x9C7C)
        if (!QuizStore2.saveSession(QuizSession.copy(session, now, SessionStatus.RUNNING, null, null, 0L, null, null, next, 0x2E00200))) {
            return ClientFailure("STORAGE")
        }
        QuizStore.INSTANCE.buildState()
        null
    }

    /**
     * Finish: the running round is saved SETTLING and the offer that goes with it is returned
     * (earned seconds against the unlock threshold and cap; it can continue while the config allows
     * extra practice and questions are left).
     */
    private fun fetchStatus(): BatchState = synchronized(QuizRoundController.INSTANCE) {
        val session = QuizStore2.loadSession().session ?: return FailedCode("NOT_READY")
        val run = session.run
        if (session.status != SessionStatus.RUNNING || run == null) return FailedCode("STATE")
        if (!QuizStore2.saveSession(QuizSession.copy(session, System.currentTimeMillis(), SessionStatus.SETTLING, null, null, 0L, null, null, null, 0x6E00200))) {
            return FailedCode("STORAGE")
        }
        QuizStore.INSTANCE.buildState()
        val config = session.config
        val profile = session.rewardProfile
        val earned = if (session.originSchemaVersion >= 6) run.earnedSeconds else run.earnedMinutes * 60
        val penalty = profile?.penaltySeconds?.let { it.easy + it.medium + it.hard }
            ?: (config.easyPenaltyMinutes + config.mediumPenaltyMinutes + config.hardPenaltyMinutes)
        BatchDone(ExtraPracticeOffer(profile?.minUnlockSeconds ?: config.minUnlockMinutes * 60, earned, earned.toLong(),
            (profile?.maxEarnedSeconds ?: config.maxEarnedMinutes * 60).toLong(), null, penalty > 0,
            config.extraPracticeEnabled && run.index < session.items.size))
    }
}
