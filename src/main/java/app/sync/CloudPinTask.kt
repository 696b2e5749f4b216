/*
 * PolicySyncTask's kind 2, the cloud PIN sync, split from PolicySyncTask.kt (whose other kinds are
 * out of the build) with its fields: flag is force, value the password its caller passed (kind 2
 * never reads it), input a device token to keep. It has two steps: runCloudPin fetches the PIN, applyCloudPin decides what to do under a lock on
 * TvPolicy, and runCloudPin then acts on the returned decision. TvPolicyCloud.syncDevicePassword
 * runs it, for a bound TV's start and for the parent's modify_password command.
 */
package app.sync

import android.util.Log
import app.family.FamilySupportKt
import app.policy.CloudPinDecision
import app.policy.CueEvent
import app.policy.HandoffState
import app.policy.KeyValueStore
import app.policy.PinStore
import app.policy.TvPolicy
import app.policy4.ProtectionRepository
import kotlinx.coroutines.CoroutineScope

class CloudPinTask(
    private val flag: Boolean,
    private val value: Any?,
    private val input: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? = runCloudPin()

    private suspend fun runCloudPin(): Any? {
        val force = flag
        // Without force, a pending password sync skips the cloud entirely and yields
        // success(false). The later path yields true, so callers can tell the two outcomes apart.
        if (!force && TvPolicy.hasPendingPasswordSync()) {
            Log.i("PolicyCloud", "password sync pending; keeping local PIN")
            return Result.success(false)
        }
        // map passes a fetch failure through unchanged. A successful null PIN still yields true
        // without changing anything.
        val cloud = ProtectionRepository.fetchPin()
        val token = input as String?
        return cloud.map { pin ->
            if (pin != null) {
                val decision = applyCloudPin(pin)
                // Handled by declaration order of CloudPinDecision.
                when (decision.ordinal) {
                    0, 1 -> {
                        // A null or blank token is skipped, so an empty string never replaces a
                        // stored token.
                        token?.takeIf { !it.isBlank() }?.let {
                            TvPolicy.storeDeviceToken(it)
                        }
                        // The pending flag is cleared only on forced runs, and only for the first
                        // two decisions.
                        if (force) clearPendingPasswordSync()
                    }
                    2 -> {
                        token?.takeIf { !it.isBlank() }?.let {
                            TvPolicy.storeDeviceToken(it)
                        }
                    }
                    3, 4 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            true
        }
    }

    private fun applyCloudPin(pin: String): CloudPinDecision {
        // All checks and writes happen under the TvPolicy monitor, so two concurrent runs of this
        // method cannot interleave setPin and saveState.
        synchronized(TvPolicy) {
            if (!TvPolicy.enabledFlow.value || !TvPolicy.initialized) {
                return CloudPinDecision.NOT_READY
            }
            if (!KeyValueStore.ready) return CloudPinDecision.NOT_READY
            // Trimming makes " 1234 " and "1234" validate and hash the same way.
            val cleanPin = pin.trim()
            if (!PinStore.isSixDigits(cleanPin)) {
                Log.w("PolicyRuntime", "ignore invalid cloud PIN")
                return CloudPinDecision.INVALID
            }
            // A default PIN from the cloud never overwrites a stored custom PIN.
            if (PinStore.weakPins.contains(cleanPin) && PinStore.hasLocalPin() && !PinStore.verifyPin(true)) {
                Log.i("PolicyRuntime", "ignore default cloud PIN; local custom PIN kept")
                return CloudPinDecision.IGNORED
            }
            // When no PIN is set yet, the cloud PIN is adopted without any hash comparison or
            // handoff check.
            if (TvPolicy.isPinMissing()) {
                TvPolicy.updatePin(cleanPin)
                TvPolicy.reloadPinAndPublish()
                TvPolicy.persistSession()
                TvPolicy.emitSessionEvent(CueEvent.PIN_UPDATED)
                Log.i("PolicyRuntime", "cloud PIN initialized")
                return CloudPinDecision.APPLIED
            }
            // A missing salt or hash becomes an empty string, and a missing iteration count falls
            // back to 100000.
            val salt = readStore("pin_salt").orEmpty()
            val hash = readStore("pin_hash").orEmpty()
            val iterations = readStoreInt("pin_iterations", 100_000)
            // A match means the cloud PIN equals the local one, so nothing is written.
            if (FamilySupportKt.verifyPin(iterations, cleanPin, salt, hash)) {
                return CloudPinDecision.UNCHANGED
            }
            // A null handoff also counts as not DONE here, so a default PIN waits in that case
            // too.
            if (cleanPin in PinStore.weakPins && TvPolicy.remoteFlow.value?.handoffState != HandoffState.DONE) {
                Log.i("PolicyRuntime", "ignore default cloud PIN before handoff")
                return CloudPinDecision.IGNORED
            }
            TvPolicy.updatePin(cleanPin)
            TvPolicy.reloadPinAndPublish()
            TvPolicy.persistSession()
            TvPolicy.emitSessionEvent(CueEvent.PIN_UPDATED)
            Log.i("PolicyRuntime", "cloud PIN applied")
            return CloudPinDecision.APPLIED
        }
    }

    /**
     * When the store is not ready, nothing is written. Otherwise false goes to mmkv if present, or
     * to prefs if not.
     */
    private fun clearPendingPasswordSync() {
        if (!KeyValueStore.ready) return
        val key = "pending_password_sync"
        val mmkv = KeyValueStore.mmkv
        if (mmkv != null) {
            if (!mmkv.encode(key, false)) {
                Log.w("TvStore", "encode failed: $key")
            }
        } else {
            KeyValueStore.prefs?.edit()?.putBoolean(key, false)?.apply()
        }
        KeyValueStore.mmkv?.q()
    }

    private fun readStore(key: String): String? {
        // prefs is consulted when mmkv is null or returns null for the key.
        return KeyValueStore.mmkv?.d(key, null) ?: KeyValueStore.prefs?.getString(key, null)
    }

    private fun readStoreInt(key: String, default: Int): Int {
        return KeyValueStore.mmkv?.b(default, key) ?: KeyValueStore.prefs?.getInt(key, default)
        ?: default
    }
}
