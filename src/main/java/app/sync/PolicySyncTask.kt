/*
 * One suspend function object runs one of five coroutine jobs, picked by the constructor used:
 * arm-list collection, availability refresh, cloud PIN sync, a reset animation, or release-notes
 * loading. Each constructor fixes kind and packs its arguments into flag, value and input, which
 * the matching job casts back to their types. The cloud PIN path has two steps: runCloudPin
 * fetches the PIN, applyCloudPin decides what to do under a lock on TvPolicy, and runCloudPin then
 * acts on the returned decision.
 */
package app.sync

import android.util.DisplayMetrics
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.core.content.edit
import app.availability.AvailabilityState
import app.display.ScreenMetrics
import app.home.ArmListCollector
import app.home.HomeLambdas
import app.launcher.AppEntry
import app.policy.CloudPinDecision
import app.policy.CueEvent
import app.policy.HandoffState
import app.policy.KeyValueStore
import app.policy.PinStore
import app.policy.TvPolicy
import app.policy4.ProtectionRepository
import app.family.FamilySupportKt
import app.tasks.DelayAction
import app.ui.ViewModelCounter
import app.wallpaper.download.ConfigProvider
import app.wallpaper.download.ControlOwner
import app.wallpaper.download.UpdateNotes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Background jobs of the home and policy screens; [kind] selects which one runs. */
class PolicySyncTask private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val value: Any?,
    private val input: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(viewModel: HomeViewModel) : this(1, false, null, viewModel)

    constructor(url: String, flag: Boolean) : this(4, flag, null, url)

    /**
     * Entries go into value and metrics into input, which runArmList reads back in that order.
     */
    constructor(entries: List<AppEntry>, metrics: DisplayMetrics, flag: Boolean) : this(0, flag, entries, metrics)

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        flag: Boolean,
        counter: ViewModelCounter
    ) : this(3, flag, animatable, counter)

    constructor(force: Boolean, value: String?, token: String?) : this(2, force, value, token)

    /**
     * The scope argument is ignored. Kinds 0 to 3 map to their jobs, and any other kind runs
     * release notes; only the URL constructor sets such a kind, namely 4.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = when (kind) {
        0 -> runArmList()
        1 -> runAvailabilityState()
        2 -> runCloudPin()
        3 -> runAnimation()
        else -> runReleaseNotes()
    }

    private suspend fun runArmList(): Any? {
        @Suppress("UNCHECKED_CAST")
        val folders = (value as List<AppEntry>).map { it.folder }.filterNot { it.privateLocked }
        val metrics = input as DisplayMetrics
        val widthPixels = metrics.widthPixels
        val scale = ScreenMetrics.scale(metrics)
        // coroutineScope suspends until the collector and all its child coroutines finish, so this
        // job completes only after collection is done.
        coroutineScope(ArmListCollector(widthPixels, scale, flag, folders, null))
        return Unit
    }

    private suspend fun runAvailabilityState(): Any? {
        val viewModel = input as HomeViewModel
        try {
            // Step 4 runs only when step 6 yields false. The cast throws if that task returns
            // anything other than a Boolean.
            val granted = withContext(Dispatchers.IO, HomeViewModelTask(viewModel, null, 6)) as Boolean
            if (!granted) {
                withContext(Dispatchers.IO, HomeViewModelTask(viewModel, null, 4))
            }
            // A fixed 2.5 second pause separates the earlier IO steps from reading the new state.
            delay(2_500L)
            val state = withContext(Dispatchers.IO, HomeViewModelTask(viewModel, null, 5)) as AvailabilityState
            viewModel.availabilityState.value = state
        } finally {
            // The finally block clears isBusy even when a step throws or the coroutine is
            // cancelled.
            viewModel.isBusy.value = false
        }
        return Unit
    }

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
            if (!PinStore.isValidPin(cleanPin)) {
                Log.w("PolicyRuntime", "ignore invalid cloud PIN")
                return CloudPinDecision.INVALID
            }
            // A default PIN from the cloud never overwrites a stored custom PIN.
            if (PinStore.defaultPins.contains(cleanPin) && PinStore.hasStoredPin() && !PinStore.isUsingDefaultPin(true)) {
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
            if (cleanPin in PinStore.defaultPins && TvPolicy.remoteFlow.value?.handoffState != HandoffState.DONE) {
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

    private suspend fun runAnimation(): Any? {
        val counter = input as ViewModelCounter
        // When the counter is zero, the animation is left untouched.
        if (counter.count() == 0) return Unit
        @Suppress("UNCHECKED_CAST")
        val anim = value as Animatable<Float, AnimationVector1D>
        // With flag set, the value stays at 0. Otherwise the keyframes run and end back at 0.
        anim.snapTo(0f)
        if (flag) return Unit
        val keyframeSpec = keyframes<Float>(HomeLambdas(28))
        anim.animateTo(0f, keyframeSpec)
        return Unit
    }

    private suspend fun runReleaseNotes(): Any? {
        val url = input as String
        // A failure is only logged by its class name, after which the flow continues with null
        // json.
        val outcome = runCatching {
            withContext(Dispatchers.IO, DelayAction(2, null, 29)) as String
        }
        val err = outcome.exceptionOrNull()
        if (err != null) Log.i(
            "PlanYourTVUpdates",
            "release notes: ${err::class.java.simpleName}"
        )
        val json: String? = outcome.getOrNull()
        // fetching is cleared whether the download succeeded or failed.
        UpdateNotes.fetching = false
        // A parse error becomes null, which the next check treats like an empty list.
        val stops: List<ConfigProvider>? = json?.let {
            runCatching {
                ControlOwner.parse(
                    it,
                    UpdateNotes.appVersion,
                    url,
                    flag
                )
            }.getOrNull()
        }
        // Notes are kept only when the first parsed entry is for the requested url.
        if (stops.isNullOrEmpty() || stops.first().url != url) return Unit
        // A response for a target that is no longer selected is dropped, so a stale fetch cannot
        // replace current notes.
        if (UpdateNotes.selectedTarget() != url) return Unit
        // The json and its url are saved together before the parsed list is published.
        UpdateNotes.prefs.edit { putString("notes", json); putString("notes_for", url) }
        UpdateNotes.notes.value = stops
        return Unit
    }

}
