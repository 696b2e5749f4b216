/*
 * Runs syncToggle after one frame or after 200 ms, depending on snapshotType; any other type
 * instead pulses target on for 180 ms, but only when the phase is RESULT and defaultValue is true.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

private class DelayedToggle(
    private val snapshotType: Int,
    private val target: MutableState<Boolean>,
    private val state: MutableState<QuizPhase>,
    private val defaultValue: Boolean,
) {
    suspend fun run() {
        when (snapshotType) {
            0 -> {
                withFrameNanos { }
                syncToggle(defaultValue, state, target, null)
            }

            1 -> {
                delay(200L)
                syncToggle(defaultValue, state, target, null)
            }

            else -> {
                if (state.value != QuizPhase.RESULT) return
                if (!defaultValue) return
                target.value = true
                delay(180L)
                // Resetting after the delay means target reads true only during the 180 ms pulse.
                target.value = false
            }
        }
    }
}
