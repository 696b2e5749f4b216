/*
 * Waits for a check to give an answer (true or false, null meaning not yet), re-reading it at each
 * state change; when the answer is true, onQuiet runs. Gives the answer.
 */
package app.coroutines

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class QuietWait(private val check: () -> Boolean?, private val onQuiet: () -> Unit) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val quiet = snapshotFlow { check() }.filterNotNull().first()
        if (quiet) onQuiet()
        return quiet
    }
}
