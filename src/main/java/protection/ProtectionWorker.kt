/*
 * Bundles six unrelated suspend blocks into one function object and picks the block by caseIndex
 * when it is invoked. Each secondary constructor fills the shared first, index, second and third
 * slots in its own layout, and the chosen branch casts them back to the types it expects. The
 * blocks refresh the uninstall-protection status under the activity mutex, report the policy
 * force-lock status once per change, submit a quiz answer, regenerate a QR code, select a list
 * item after a short delay, and collect one flow of an array into a shared channel.
 */
package protection

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.orchard.tv.owner.UninstallProtectionActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.policy4.ProtectionRepository
import policy.PolicyMode
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.policy4.BitmapLoadJob
import kotlinx.coroutines.channels.SendChannel
import app.quiz3.QuizQr
import app.quiz2.FailedCode
import app.drag.child.ItemState
import app.garden.GardenSetupTask
import app.tasks.SendStatusBlock
import quiz.QuizSubmission

/**
 * Several suspend blocks sharing one class; [caseIndex] selects which one runs.
 */
class ProtectionWorker private constructor(
    private val caseIndex: Int,
    private val first: Any?,
    private val index: Int,
    private val second: Any?,
    private val third: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Case 3 puts the QR state in second and the Context in third, and leaves first empty.
     */
    constructor(index: Int, state: MutableState<QuizQr>, context: Context) :
        this(3, null, index, state, context)

    /**
     * Case 2 puts the answer callback in first, the submission in second and the failure flag in
     * third.
     */
    constructor(
        onAnswer: (Pair<String, Int>) -> Unit,
        submission: QuizSubmission,
        index: Int,
        state: MutableState<Boolean>,
    ) : this(2, onAnswer, index, submission, state)

    constructor(first: Any?, index: Int, second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, first, index, second, third)

    /**
     * Only third is filled and index is 0, which fits cases 0 and 1, whose single input is the
     * activity or the device id.
     */
    constructor(target: Any?, caseIndex: Int) :
        this(caseIndex, null, 0, null, target)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val activity = third as UninstallProtectionActivity
                activity.mutex.withLock {
                    // Only start a refresh when none is already running.
                    if (!activity.uiState.value.isLoading) {
                        UninstallProtectionActivity.refreshStatus(activity)
                    }
                }
            }
            1 -> {
                val deviceId = third as String
                try {
                    // The finally block clears reportInFlight whether the report succeeds, fails,
                    // throws or is cancelled, so the flag never stays set after this block ends.
                    PolicyMode.reportMutex.withLock {
                        val status = PolicyMode.currentStatus()
                        // Skip the report when this status was already sent.
                        if (status != PolicyMode.lastReportedStatus) {
                            ProtectionRepository.reportForceLockStatus(deviceId, status.first, status.second)
                                .onSuccess {
                                    // Recording the sent status makes a later call with the same
                                    // status skip the report.
                                    PolicyMode.lastReportedStatus = status
                                    PolicyMode.failedStatus = null
                                }
                                .onFailure {
                                    // On failure lastReportedStatus is left unchanged, so the next
                                    // call with the same status tries again.
                                    PolicyMode.failedStatus = status
                                    Log.w("PolicyMode", "force-lock status report failed", it)
                                }
                        }
                    }
                } finally {
                    PolicyMode.reportInFlight = false
                }
            }
            2 -> {
                val onAnswer = first as (Pair<String, Int>) -> Unit
                // The answer reaches onAnswer before the status block runs, so the callback has it
                // even when the result later fails.
                onAnswer((second as QuizSubmission).questionId to index)
                val result: Any? = withContext(Dispatchers.Default) { SendStatusBlock(2, null, 26).invoke(this) }
                // Only a FailedCode result sets the flag, and other results leave it unchanged.
                if (result is FailedCode) {
                    (third as MutableState<Boolean>).value = true
                }
            }
            3 -> {
                val state = second as MutableState<QuizQr>
                // The current url and bitmap are kept, with the flag set to true, before the slow
                // work starts.
                state.value = QuizQr(state.value.url, state.value.bitmap, true)
                val url = withContext(Dispatchers.IO) { GardenSetupTask(third as Context, 8).invoke(this) }
                val bitmap = if (url != null) {
                    withContext(Dispatchers.Default) { BitmapLoadJob(url, index).run() }
                } else {
                    null
                }
                // A null url also gives a null bitmap, so a failed lookup clears both and resets
                // the flag to false.
                state.value = QuizQr(url, bitmap, false)
            }
            4 -> {
                val item = first as ItemState
                // While the item is inactive, the selection is reset to -1 only if nothing is
                // selected, and nothing else runs.
                if (!item.isActive()) {
                    if (item.selectedItem() == null) {
                        item.setSelectedIndex(-1)
                    }
                    return
                }
                // The index is stored before the bounds check, so with a list of size 3 an index
                // of 3 is still stored, but the delay and the later calls are skipped.
                item.setSelectedIndex(index)
                if (index < 0 || index >= (second as List<*>).size) {
                    return
                }
                delay(180L)
                (third as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                O0.m_2.O()
            }
            else -> {
                // Every instance collects only the flow at its own index, and remaining counts the
                // collectors still running. If remaining started at 3, the third collector to
                // finish brings it to 0.
                val remaining = second as AtomicInteger
                val channel = third as SendChannel<IndexedValue<Any?>>
                try {
                    (first as Array<Flow<*>>)[index].collect { channel.send(IndexedValue(index, it)) }
                } finally {
                    // The last collector to finish closes the shared channel.
                    if (remaining.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
        }
    }
}
