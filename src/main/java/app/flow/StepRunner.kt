/*
 * Holds a Compose-readable value and, once runSteps is called, casts every entry of steps to Task,
 * marks itself inactive and reports the current value together with the coroutine's active flag to
 * collector, rethrowing any cast failure only after that report.
 */
package app.flow

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.host.StepHost
import app.owner.StepOwner
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class StepRunner(val steps: List<*>, initialValue: Any?, val config: ChainConfig, host: StepHost, val collector: (StepResult) -> Unit, owner: StepOwner,) : State<Any?> {

    val state = mutableStateOf(initialValue)

    override val value: Any? get() = state.value

    var active = true

    suspend fun runSteps() {
        var throwable: Throwable? = null
        try {
            // A missing or mistyped step fails here, before the result is published.
            for (s in steps) {
                s as Task
            }
        } catch (e: Throwable) {
            throwable = e
        }

        val cancellable = coroutineContext
        val r2 = cancellable.isActive
        active = false
        // The report always goes out, even when a step failed, so collector hears exactly once per
        // run before the error reaches the caller.
        collector(StepResult(state.value, r2))
        throwable?.let { throw it }
    }
}
