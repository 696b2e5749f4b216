/*
 * Implements several flow collectors in one class, chosen by taskKind, and the meaning of state,
 * next and source depends on that kind. Kind 0 watches policy UI states, reacts when the guard
 * turns on and decides whether a change should bring the lock screen forward; kind 1 drops leading
 * values while a suspend predicate holds; kind 2 stores a computed boolean. The secondary
 * constructor builds kind 3, which passes the context, value, next and continuation to l4.c_2.a.
 */
package app.policy3

import android.util.Log
import app.orchard.tv.guard.HomeGuardService
import app.policy.ActiveState
import app.policy.DataSource
import app.policy.GuardEvent
import app.policy.GuardPhase
import app.policy.PolicyUiState
import app.policy.TimerStopReason
import app.tasks.TaskContinuation
import app.trigger.LockScreenTrigger
import app.policy.TvPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import m.g0_2

class GuardPolicyTask(val state: Any?, val next: Any?, val source: Any?, val taskKind: Int,) : FlowCollector<Any?> {

    /**
     * Builds kind 3: state holds the emit context, next holds m4.a_2.m applied to it, and source
     * wraps the downstream collector.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(emitContext, m4.a_2.m(emitContext), TaskContinuation(downstream, null, 28), 3)

    override suspend fun emit(value: Any?) {
        when (taskKind) {
            0 -> {
                val current = value as PolicyUiState
                val wasEnabled = state as Ref.BooleanRef
                val enabled = TvPolicy.isGuardEnabled()
                // Since wasEnabled persists across emits, onGuardEnabled runs only on a
                // false-to-true change, not on repeated enabled states.
                if (enabled && !wasEnabled.element) {
                    (next as HomeGuardService).onGuardEnabled()
                }
                wasEnabled.element = enabled
                val trigger = source as LockScreenTrigger
                val previous = trigger.previousState as PolicyUiState?
                val event: GuardEvent? =
                    if (previous != null && current.dataSource != DataSource.NONE && !current.suspended && current.phase == GuardPhase.ENFORCING) {
                        // An event needs a previous state and an enforcing, unsuspended current
                        // state with a data source; leaving ACTIVE with a stop reason gives
                        // SESSION_ENDED, and coming from PARENT_OVERRIDE gives GUARD_RESTORED. For
                        // example, previous ACTIVE, current inactive and stopReason NONE give no
                        // event.
                        if (current.activeState != ActiveState.ACTIVE) {
                            if (previous.activeState == ActiveState.ACTIVE) {
                                if (current.stopReason != TimerStopReason.NONE) GuardEvent.SESSION_ENDED else null
                            } else if (previous.phase == GuardPhase.PARENT_OVERRIDE) {
                                GuardEvent.GUARD_RESTORED
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // Updated on every emit, even with no event, so the next comparison always sees
                // the latest state.
                trigger.previousState = current
                var raised: GuardEvent? = null
                // Both checks must return false before the lock screen is shown, and the busy
                // check is invoked only when the suppress check returned false.
                if (event != null &&
                    !((trigger.suppressCheck as TaskDispatcher)() as Boolean) &&
                    !((trigger.busyCheck as PolicyCheck)() as Boolean)
                ) {
                    (trigger.showLockScreen as PolicyCheck)()
                    raised = event
                }
                if (raised != null) {
                    Log.i("AerialGuard", "policy: $raised; bringing the lock screen forward")
                }
            }

            1 -> {
                // Skips values while the predicate holds, then passes everything through.
                val matched = state as Ref.BooleanRef
                // Once a value fails the predicate, matched stays true and later values skip the
                // predicate, even values that would match it.
                if (matched.element) {
                    (next as FlowCollector<Any?>).emit(value)
                } else if (!((source as suspend (Any?) -> Boolean)(value))) {
                    matched.element = true
                    (next as FlowCollector<Any?>).emit(value)
                }
            }

            2 -> {
                // A false flag stores false without calling the function; a true flag stores the
                // result of source's function applied to holder.c() and holder.d.value.
                val enabled = value as Boolean
                val holder = next as g0_2
                (state as O.p0_2).value = if (enabled) {
                    ((source as O.a0_2).value as (Any?, Any?) -> Any?)(holder.c(), holder.d.value) as Boolean
                } else {
                    false
                }
            }

            else -> l4.c_2.a(state as CoroutineContext, value, next, source as TaskContinuation)
        }
    }
}
