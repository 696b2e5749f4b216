/*
 * A one-off send of the quiz result outbox, launched by QuizResultReporter at init (kind 3) and
 * right after a finished round is queued (kind 2); both run one flushOutbox pass. The first two
 * arguments are the arity and the captured value of the compiled lambda this stands for.
 */
package app.tasks

import app.quiz2.QuizResultReporter
import kotlinx.coroutines.CoroutineScope

class SendStatusBlock(arity: Int, captured: Any?, kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuizResultReporter.flushOutbox()
    }
}
