/*
 * A background job of the policy front, chosen by kind. Kind 8 answers a parent's status check
 * (request_status_check over MQTT): the cloud link reconciles with the backend, which reports this
 * device's current snapshot. arity and completion are the suspend lambda's own slots.
 */
package app.policy

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendBlock(arity: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> TvPolicy.reportSnapshot()
            else -> throw IllegalStateException("SuspendBlock kind $kind")
        }
    }
}
