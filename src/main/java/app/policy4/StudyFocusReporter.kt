/*
 * Keeps a persisted queue of study focus events and sends it through ProtectionRepository.reportBlockers in
 * batches of up to 50 on a background scope. startLoop loads the stored queue once, records the
 * device number and starts a flush, and the progress listener triggers more flushes later. A mutex
 * lets only one flush run at a time. The object's monitor guards the queue, device number and
 * flags shared with callers. reset clears the queue in memory and in storage, and stop detaches
 * the listener and flushes once more if events remain.
 */
package app.policy4

import android.util.Log
import app.policy.KeyValueStore
import app.policy.StudyFocusEvent
import app.policy.UsageJournal
import app.progress.ProgressMonitor
import app.storage.StudyFocusStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object StudyFocusReporter {
    /**
     * SupervisorJob keeps one failed flush from cancelling the other coroutines launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val mutex = Mutex()
    private val queueListener = Runnable {
        scope.launch { flushQueue() }
    }
    private var job: Job? = null
    private var pending = false
    private var deviceNo: String = ""
    private var queue: UsageJournal = UsageJournal(emptyList<StudyFocusEvent>(), 1L, 1)
    private var started = false

    @Synchronized
    fun reset() {
        queue = UsageJournal(emptyList<StudyFocusEvent>(), 1L, 1)
        // Setting started here stops a later startLoop from reloading the stored queue that was
        // just cleared.
        started = true
        if (KeyValueStore.ready) {
            StudyFocusStorage.save(queue)
        }
        job?.cancel()
        job = null
        pending = false
    }

    fun startLoop(deviceNo: String) {
        synchronized(this) {
            // Nothing starts until KeyValueStore is ready, and a blank device number keeps the one
            // stored before.
            if (!KeyValueStore.ready) return
            if (deviceNo.isNotBlank()) {
                this.deviceNo = deviceNo
            }
            // Load the persisted queue once
            if (!started) {
                queue = StudyFocusStorage.load()
                started = true
            }
            pending = true
            if (job?.isActive != true) {
                job = scope.launch {
                    flushQueue()
                }
            }
        }
        ProgressMonitor.setProgressListener(queueListener)
        scope.launch {
            flushQueue()
        }
    }

    @JvmStatic
    suspend fun flushQueue() {
        mutex.withLock {
            while (true) {
                val currentDeviceNo: String
                val batch: List<StudyFocusEvent>
                synchronized(this) {
                    currentDeviceNo = deviceNo
                    batch = queue.sortedEntries().take(50).map { it as StudyFocusEvent }
                }
                // The loop stops when no device number is known or the queue is empty. A failed
                // report leaves the whole batch queued for a later flush.
                if (currentDeviceNo.isBlank() || batch.isEmpty()) return@withLock
                val result = ProtectionRepository.reportBlockers(currentDeviceNo, batch)
                if (result.isFailure) {
                    Log.w("StudyFocusReporter", "study focus report failed; will retry", result.exceptionOrNull())
                    return@withLock
                }
                synchronized(this) {
                    val entries = queue.entries
                    // Drop delivered events unless they changed while being sent
                    for (event in batch) {
                        val stored = entries[event.sessionId] as StudyFocusEvent? ?: continue
                        // A matching seq means the sent copy is still current; an event updated
                        // during the send keeps its newer entry for the next batch.
                        if (stored.seq == event.seq) {
                            entries.remove(event.sessionId)
                        }
                    }
                    StudyFocusStorage.save(queue)
                }
                // A short batch means the queue is drained
                if (batch.size < 50) return@withLock
            }
        }
    }

    fun stop() {
        ProgressMonitor.setProgressListener(null)
        val hasPending = synchronized(this) {
            pending = false
            queue.sortedEntries().isNotEmpty()
        }
        if (hasPending) {
            scope.launch { flushQueue() }
        } else {
            synchronized(this) {
                job?.cancel()
                job = null
            }
        }
    }
}
