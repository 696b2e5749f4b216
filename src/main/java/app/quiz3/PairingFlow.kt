/*
 * Four suspend helpers that drive a pairing screen only by writing the Compose state holders
 * passed to them. The enrollment loop registers the device, then polls link status and shows the
 * bind URL as a QR bitmap until the device reports bound. The gate watcher restores focus once a
 * busy gate clears, and the reconciler clears selections that no longer match their lists. The
 * member switch first checks local policy or a password, depending on `enabled`, and then asks the
 * cloud to switch the active member.
 */
package app.quiz3

import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import app.policy.SwitchProtection
import app.policy.TvPolicy
import app.policy4.ProtectionRepository
import app.policy4.PolicyManager
import app.sync.PolicyCloudSync
import app.launcher.AppEntry
import app.drag.child.ActivationEntry
import app.drag.child.LockDockSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

private suspend fun pairingEnrollLoop(
    enabled: Boolean,
    deviceNo: String,
    statusState: MutableState<ConnectionState?>,
    errorState: MutableState<String?>,
    qrState: MutableState<ImageBitmap?>,
    secondaryState: MutableState<String?>,
    resultState: MutableState<() -> Unit>,
    scope: CoroutineScope
) {
    if (!enabled) return
    // A blank deviceNo sets RETRYING and returns without looping, so nothing retries until the
    // caller runs this again.
    if (deviceNo.isBlank()) {
        statusState.value = ConnectionState.RETRYING
        errorState.value = "deviceNo is empty"
        return
    }
    qrState.value = null; secondaryState.value = null
    statusState.value = ConnectionState.CONNECTING
    errorState.value = null
    // This flips only after a successful fetchDeviceConfig, so a failed registration is retried on
    // the next pass instead of moving on to status polling.
    var registered = false
    // URL currently shown as QR code; the image is only rebuilt when it changes.
    var shownUrl: String? = null
    // Runs until the scope is cancelled or the link is bound. Every branch ends in a delay: 2000
    // ms while waiting or while no code exists, 1500 ms after a QR failure, and 3000 ms after a
    // failed call.
    while (scope.isActive) {
        // Until the first successful registration call, register; afterwards poll the link status.
        val result = if (!registered) {
            ProtectionRepository.enrollDevice(deviceNo, TvPolicy.getDeviceToken()).also { if (it.isSuccess) registered = true }
        } else {
            ProtectionRepository.checkEnrollStatus(deviceNo, TvPolicy.getDeviceToken())
        }
        result.fold(
            onSuccess = { link ->
                if (link.bound) {
                    statusState.value = ConnectionState.SUCCESS
                    PolicyManager.refresh()
                    // The sync is launched in PolicyManager's scope, so it can keep running after
                    // this loop returns.
                    if (!deviceNo.isBlank()) PolicyManager.scope.launch { PolicyCloudSync(deviceNo).safeSync() }
                    // resultState holds a callback, which is invoked here and not replaced.
                    resultState.value()
                    return
                }
                val pairCode = link.pairCode?.code
                secondaryState.value = pairCode
                if (pairCode == null) {
                    qrState.value = null
                    statusState.value = ConnectionState.RETRYING
                    errorState.value = "pair code is not ready"
                    // Clearing shownUrl forces the QR code to be rebuilt when a code comes back,
                    // even if it is the same code as before.
                    shownUrl = null
                    delay(2000)
                } else {
                    val bindUrl = ProtectionRepository.buildBindUri(deviceNo, pairCode)
                    if (bindUrl != shownUrl) {
                        // Encoding runs on the Default dispatcher. A null bitmap is treated just
                        // below as a generation failure.
                        qrState.value = withContext(Dispatchers.Default) { app.policy4.BitmapLoadJob(bindUrl, 8).run() }
                        if (qrState.value != null) shownUrl = bindUrl
                    }
                    // This reads the stored bitmap rather than a fresh result, which also covers
                    // passes where the URL was unchanged and nothing was re-encoded.
                    if (qrState.value == null) {
                        statusState.value = ConnectionState.RETRYING
                        errorState.value = "QR generation failed"
                        delay(1500)
                    } else {
                        statusState.value = ConnectionState.WAITING
                        errorState.value = null
                        delay(2000)
                    }
                }
            },
            onFailure = { err ->
                statusState.value = ConnectionState.RETRYING
                errorState.value = err.message
                Log.w("PolicyCloudGuide", "enrollment refresh failed", err)
                delay(3000)
            }
        )
    }
}

private suspend fun pairingWatchGate(
    enabled: Boolean,
    gate: androidx.compose.runtime.State<Boolean>,
    busy: MutableState<Boolean>,
    firstBlocker: MutableState<Boolean>,
    secondBlocker: MutableState<Boolean>,
    thirdBlocker: MutableState<Boolean>,
    fourthBlocker: MutableState<Boolean>,
    fifthBlocker: MutableState<Boolean>,
    sixthBlocker: MutableState<Boolean>,
    pendingIndex: MutableState<Int?>,
    focusRequester: FocusRequester
) {
    when {
        // busy is latched while the gate is true. The focus step runs only on the first call after
        // the gate turns false. For example, calls with gate true, true, false set busy and then
        // request focus once.
        gate.value -> busy.value = true
        busy.value -> {
            busy.value = false
            // Wait for the next frame before moving focus.
            withFrameNanos { }
            // Focus is restored only when enabled, when all six blockers are false and when no
            // index is pending.
            if (enabled && !firstBlocker.value && !secondBlocker.value && !thirdBlocker.value &&
                !fourthBlocker.value && !fifthBlocker.value && !sixthBlocker.value && pendingIndex.value == null
            ) {
                // requestFocus can throw if the requester is not attached to a node, so the call
                // is wrapped.
                runCatching { focusRequester.requestFocus() }
            }
        }
    }
}

private suspend fun pairingReconcile(
    enabled: Boolean,
    items: List<ActivationEntry>,
    key: LockDockSlot?,
    filters: List<AppEntry>,
    input: List<AppEntry>,
    secondaryList: List<AppEntry>,
    selection: MutableState<String?>,
    pairCodeState: MutableState<String?>,
    statusState: MutableState<String?>,
    errorState: MutableState<String?>,
    focusRequester: FocusRequester
) {
    val activationEntry = items.firstOrNull { it.slot == key }
    // A null key never marks a change. A key whose entry is missing or inactive does.
    var changed = key != null && (activationEntry == null || !activationEntry.enabled)
    // A selection is stale when it no longer matches any entry of its list.
    changed = changed || selection.value?.let { selected -> !(enabled && filters.any { it.packageName == selected }) } == true
    // statusState and errorState hold ids here, checked against input and secondaryList. A null
    // value never counts as stale.
    changed = changed || statusState.value?.let { selected -> input.none { it.packageName == selected } } == true
    changed = changed || errorState.value?.let { selected -> secondaryList.none { it.packageName == selected } } == true
    if (changed) {
        // One stale value clears all four states together before focus is requested on the next
        // frame.
        pairCodeState.value = null; selection.value = null
        statusState.value = null; errorState.value = null
        withFrameNanos { }
        runCatching { focusRequester.requestFocus() }
    }
}

/** True when now lies outside the protection's exempt window (or there is no protection). */
private fun isOutsideSchedule(protection: SwitchProtection?): Boolean {
    val now = java.time.LocalDateTime.now()
    return protection == null || !protection.isProtectedAt(now.dayOfWeek.value, now.hour * 60 + now.minute)
}

private suspend fun pairingSwitchMember(
    enabled: Boolean,
    deviceNo: String,
    memberId: Long,
    name: String,
    password: String?,
    expectedProtection: SwitchProtection,
    switchState: MutableState<Boolean>,
    statusState: MutableState<Boolean?>,
    errorState: MutableState<String>,
    messageState: MutableState<String?>,
    modeState: MutableState<ViewMode>,
    onDone: () -> Unit
) {
    if (!enabled) {
        val policy = TvPolicy.remoteFlow.value
        val protection = policy?.switchProtection
        // With no remote policy, protection is null and so differs from the non-null expected
        // value, which blocks the switch. A matching protection is then checked against the
        // schedule.
        val gated = when {
            protection != expectedProtection -> true
            isOutsideSchedule(protection) -> true
            else -> false
        }
        if (gated) {
            switchState.value = false; statusState.value = null
            // When blocked, no network call is made. The view returns to LIST and the member name
            // becomes the message.
            modeState.value = ViewMode.LIST; messageState.value = name
            return
        }
    } else {
        // A null password is sent as an empty string.
        val passwordResult = ProtectionRepository.switchPassword(deviceNo, memberId, password ?: "")
        if (passwordResult.isFailure) {
            switchState.value = false; statusState.value = null
            errorState.value = ""
            Log.w("SubjectChip", "switch password rejected: $memberId")
            // The message prefers the described failure and falls back to the name when
            // describeError gives null.
            messageState.value = passwordResult.exceptionOrNull()?.let { ProtectionRepository.describeError(it) } ?: name
            return
        }
    }

    val switchResult = ProtectionRepository.switchActiveMember(deviceNo, memberId)
    // Both flags are cleared before the result is inspected, so they end cleared on success and
    // failure alike.
    switchState.value = false; statusState.value = null
    val errorValue = switchResult.exceptionOrNull()
    when {
        errorValue == null -> { TvPolicy.markBound(); onDone() }
        else -> {
            Log.w("SubjectChip", "switch active member failed: $memberId", errorValue)
            when {
                // Only the enabled path blanks errorState and returns to LIST. The message is set
                // on both paths.
                enabled -> { errorState.value = ""; modeState.value = ViewMode.LIST }
            }; messageState.value = ProtectionRepository.describeError(errorValue) ?: name
        }
    }
}
