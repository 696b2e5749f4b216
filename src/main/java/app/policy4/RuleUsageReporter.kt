/*
 * Sends the guard's rule-usage events (session start, progress and end, which TelemetrySink queues
 * under rule_usage_queue_v1) through ProtectionRepository.reportRuleUsage in batches of up to 50
 * on a background scope. start records the device number and attaches this reporter to
 * LocalPolicy as its usage sink, so the guard emits events and each queued event starts a flush.
 * A mutex lets only one flush run at a time, and a failed batch stays queued for the next one.
 */
package app.policy4

import android.util.Log
import app.policy.KeyValueStore
import app.policy.RuleUsageEvent
import app.policy2.LocalPolicy
import json.UsageJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import telemetry.TelemetrySink

internal object RuleUsageReporter {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val mutex = Mutex()
    @Volatile private var deviceNo = ""
    private val sink = TelemetrySink { scope.launch { flushQueue() } }

    fun start(deviceNo: String) {
        if (deviceNo.isNotBlank()) this.deviceNo = deviceNo
        LocalPolicy.INSTANCE.setSessionListener(sink)
        scope.launch { flushQueue() }
    }

    @JvmStatic
    suspend fun flushQueue() {
        mutex.withLock {
            while (true) {
                val device = deviceNo
                if (device.isBlank() || !KeyValueStore.ready) return@withLock
                val batch = synchronized(TelemetrySink::class.java) {
                    TelemetrySink.loadUsageQueue().sortedEntries().take(50).map { it as RuleUsageEvent }
                }
                if (batch.isEmpty()) return@withLock
                val result = ProtectionRepository.reportRuleUsage(device, batch)
                if (result.isFailure) {
                    Log.w("RuleUsageReporter", "rule usage report failed; will retry", result.exceptionOrNull())
                    return@withLock
                }
                synchronized(TelemetrySink::class.java) {
                    val queue = TelemetrySink.loadUsageQueue()
                    // An event that changed while it was being sent keeps its newer entry.
                    for (event in batch) {
                        val stored = queue.entries[event.sessionId] as RuleUsageEvent? ?: continue
                        if (stored.seq == event.seq) queue.entries.remove(event.sessionId)
                    }
                    KeyValueStore.putString("rule_usage_queue_v1", UsageJson.toJsonArray(queue.sortedEntries()).toString())
                    KeyValueStore.sync()
                }
                if (batch.size < 50) return@withLock
            }
        }
    }
}
