/*
 * Runs syncToggle after one frame or after 200 ms, depending on snapshotType; any other type
 * instead pulses target on for 180 ms, but only when the phase is RESULT and defaultValue is true.
 * It is launched as a coroutine block; the Java form (defaultValue, target, state, continuation,
 * snapshotType) is how a launcher tile's selection glow is synced 200 ms after the selection
 * (AerialTask kind 2, with a Boolean state in place of the phase).
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedToggle(
    private val snapshotType: Int,
    private val target: MutableState<Boolean>,
    private val state: MutableState<*>,
    private val defaultValue: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(defaultValue: Boolean, target: MutableState<Boolean>, state: MutableState<*>, continuation: Any?, snapshotType: Int) :
        this(snapshotType, target, state, defaultValue)

    override suspend fun invoke(scope: CoroutineScope) = run()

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

/**
 * Brings the toggle to value once the wait is over; then runs done, when given. The state it was
 * launched with (the phase, or the selection's state) stays as it is.
 */
private fun syncToggle(value: Boolean, state: MutableState<*>, target: MutableState<Boolean>, done: (() -> Unit)?) {
    target.value = value
    done?.invoke()
}
