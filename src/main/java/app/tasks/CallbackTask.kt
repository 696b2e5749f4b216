/*
 * The quiz's abandonAndClose (PolicyActionRef kind 1, built with kind 2): the quiz session is left
 * off the main thread (ClearExitSession: the cloud run cancelled, the stored session cleared), then
 * the quiz screen closes through onClosed.
 */
package app.tasks

import app.quiz2.ClearExitSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallbackTask(private val onClosed: () -> Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { ClearExitSession(System.currentTimeMillis(), null).p(Unit) }
        onClosed()
    }
}
