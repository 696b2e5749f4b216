/*
 * The long-running loops that the guard and its neighbours launch in their scopes, one class for
 * all of them with kind picking the loop. Kind 1 is the local guard's ticker: LocalPolicy.tick
 * once a second for as long as the scope lives. Kind 6 is the quiz result outbox's retry loop
 * (QuizResultReporter.init): a flushOutbox pass every 15 s, the step of scheduleRetry's backoff, after
 * the first pass that init's own send task runs. The first two arguments are the arity and the
 * captured value of the compiled lambda this stands for; the loops do not read them.
 */
package app.policy

import app.policy2.LocalPolicy
import app.quiz2.QuizResultReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PolicyLoopTask(arity: Int, captured: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> while (scope.isActive) {
                LocalPolicy.INSTANCE.tick()
                delay(1000L)
            }
            6 -> while (scope.isActive) {
                delay(15_000L)
                QuizResultReporter.flushOutbox()
            }
            else -> Unit
        }
    }
}
