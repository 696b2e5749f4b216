/*
 * One of the two jobs that show a scored answer (BackgroundJob task 0). Mode 1 fills the
 * progress up to the score's share of 100 in about half a second; mode 2 puts the card up and
 * takes it down again after three seconds.
 */
package app.background

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import progress.ProgressFlow
import kotlin.coroutines.Continuation

class ProgressJob(
    private val flow: ProgressFlow,
    private val success: ScoringSuccess,
    continuation: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 1) {
            val target = success.score.coerceIn(0, 100) / 100f
            for (step in 1..30) {
                flow.progress.value = target * step / 30f
                delay(16L)
            }
        } else {
            flow.visible.value = true
            delay(3000L)
            flow.visible.value = false
        }
    }
}
