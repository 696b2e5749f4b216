/*
 * The cloud quiz notice's refresh (PolicyActionRef kind 2, built with kind 8): the parent's quiz
 * config is fetched again off the main thread (QuizConfigSync.forceRefresh), then the refreshing
 * flag that guarded the button drops.
 */
package app.tasks

import androidx.compose.runtime.MutableState
import app.quiz2.QuizConfigSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateTask(private val refreshing: MutableState<Boolean>, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { QuizConfigSync.forceRefresh() }
        } finally {
            refreshing.value = false
        }
    }
}
