/*
 * The force-lock status that the TV reports to the cloud: whether a force lock holds and until
 * when, as the policy front publishes it. ProtectionWorker case 1 sends it under reportMutex and
 * remembers what was sent (lastReportedStatus) or what failed (failedStatus); reportInFlight keeps
 * one report at a time. watch follows the published state and the binding and starts a report
 * for every change (report only sends while the TV is bound), and again a minute after a failed one.
 */
package policy

import android.util.Log
import app.policy.PolicyUiState
import app.policy.TvPolicy
import app.policy4.PolicyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import protection.ProtectionWorker
import java.util.concurrent.atomic.AtomicBoolean

object PolicyMode {
    val reportMutex = Mutex()
    @Volatile var lastReportedStatus: Pair<Boolean, Long>? = null
    @Volatile var failedStatus: Pair<Boolean, Long>? = null
    @Volatile var reportInFlight = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val watching = AtomicBoolean(false)

    /** (locked, until in epoch ms); the end is 0 while no force lock holds. */
    fun currentStatus(): Pair<Boolean, Long> {
        val state = PolicyManager.uiState.value as PolicyUiState
        return if (state.forceLocked) true to state.forceLockUntilEpochMs else false to 0L
    }

    /** Starts one report for the bound device, unless one is already running. */
    fun report() {
        val tv = TvPolicy.stateFlow.value
        if (!tv.bound || tv.deviceNo.isBlank() || reportInFlight) return
        reportInFlight = true
        scope.launch { ProtectionWorker(tv.deviceNo, 1).invoke(this) }
    }

    /** Reports each change of the status; runs once per process. */
    fun watch() {
        if (!watching.compareAndSet(false, true)) return
        scope.launch {
            // Binding the TV counts as a change too, so the status is reported once it is bound.
            combine(PolicyManager.uiState, TvPolicy.stateFlow.map { it.bound }) { _, bound -> currentStatus() to bound }
                .distinctUntilChanged().collectLatest { (status, _) ->
                // report skips while one is on its way, so a change met then is reported after it.
                while (reportInFlight) delay(100L)
                report()
                // A failed report is tried again while the status stays the same.
                while (true) {
                    delay(60_000L)
                    if (failedStatus != status) break
                    Log.i("PolicyMode", "retrying force-lock status report")
                    report()
                }
            }
        }
    }
}
