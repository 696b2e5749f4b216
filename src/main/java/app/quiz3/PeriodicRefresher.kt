/*
 * Waits for a refresh deadline by polling every 100 ms, then hands the scope and both states to
 * checkTimeout. It only waits when refresh is enabled and running.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicRefresher(
    private val refreshEnabled: Boolean,
    private val isRunning: Boolean,
    private val refreshIntervalMs: Long,
    private val scope: CoroutineScope,
    private val current: MutableState<Boolean>,
    private val timedOut: MutableState<Boolean>,
) {
    suspend fun refresh() {
        // The flags are captured at construction, so changing them later does not affect this
        // instance.
        if (!refreshEnabled || !isRunning) return
        // Poll until the deadline has passed
        while (secondsUntil(refreshIntervalMs) > 0) delay(100L)
        checkTimeout(refreshIntervalMs, scope, current, timedOut)
    }
}
