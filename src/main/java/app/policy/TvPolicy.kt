/*
 * Holds the TV device's child-session and policy state in one process-wide object and publishes it
 * as a PolicyUiState snapshot for observers. Cloud data comes in through refreshPolicy, which
 * fetches the config and passes it to applyCloudMembers, applyRemotePolicy and applyCloudConfig.
 * Those methods change private fields, persist them to KeyValueStore and call publishState, and
 * they bump stateVersion when enforcement inputs change. onTick counts down the active session,
 * fires warning cues, sends throttled heartbeats and ends the session when time runs out, while
 * the settlement helpers store used seconds so they survive a restart. initialize must run first,
 * and most mutators are @Synchronized on the object while network work runs on an IO-dispatcher
 * scope.
 */
package app.policy

import android.content.Context
import kotlin.Result
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import app.family.FamilySupportKt
import app.policy4.ProtectionRepository
import app.status.CloudStatus
import app.store.RemotePolicyCache
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

object TvPolicy {
    /**
     * Storage keys for the cached member roster and for the cloud PIN version. clearRemotePolicy
     * removes both together with the remote policy.
     */
    private const val KEY_CLOUD_IDENTITY_V1 = "cloud_identity_v1"
    private const val KEY_CLOUD_PIN_VERSION = "cloud_pin_version"

    /**
     * The SupervisorJob keeps one failed launch (fetch, heartbeat or settlement) from cancelling
     * the scope and its sibling jobs. All launched work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each cloud path (reconcile, heartbeat, settlement) reads this once into a local and returns
     * early while it is null.
     */
    @Volatile internal var store: ProtectionRepository? = null
    /**
     * Keeps at most one heartbeat request outstanding. sendHeartbeat sets it with compareAndSet,
     * and the launched coroutine clears it in finally, even when the request throws.
     */
    private val heartbeatInFlight = AtomicBoolean(false)
    /**
     * Single-flight guard for refreshPolicy. A second caller returns at once and relies on the
     * dirty flag to have its change picked up by the running fetch.
     */
    private val refreshInFlight = AtomicBoolean(false)
    /**
     * Both job handles are null when the job is not running. setEnabled(false) cancels and nulls
     * them so that a later enable can start fresh jobs.
     */
    private var reconcileJob: Job? = null
    private var settleJob: Job? = null
    /**
     * requestReconcile sets it and refreshPolicy clears it before each fetch. If it is set again
     * during a fetch, the refresh loop fetches once more.
     */
    @Volatile private var dirty = false

    /** Application context kept for the power-state check in [onTick]. */
    private var appContext: Context? = null

    // ── Screen-state receiver (only receiver that must stay dynamic) ──
    private var screenReceiver: SystemEventReceiver? = null

    /** Incremented after every state transition. */
    private val _stateVersion = MutableStateFlow(0L)
    /**
     * The counter is bumped separately from publishState, only on transitions that change what
     * must be enforced (phase, access mode, session start or end). Observers compare values to
     * detect such transitions.
     */
    val stateVersion: StateFlow<Long> = _stateVersion.asStateFlow()

    /**
     * Set by the first complete initialize. Later calls only re-apply the enabled flag and
     * republish.
     */
    var initialized = false

    /**
     * The value means nothing beyond differing from the previous one, and collectors of
     * stateVersion see every increment as a change.
     */
    fun bumpStateVersion() {
        _stateVersion.value = _stateVersion.value + 1L
    }

    // ── Event bus ──
    private val _eventFlow = MutableSharedFlow<CueEvent>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * With a buffer of 8 and DROP_OLDEST, tryEmit never fails or suspends. A slow collector loses
     * the oldest cues instead of blocking onTick.
     */
    fun getEventFlow(): Flow<CueEvent> = _eventFlow

    /** Snapshot used by the overlay system (single source of truth). */
    private val _stateFlow = MutableStateFlow(tvUiState())
    /**
     * publishState rebuilds this snapshot wholesale. refreshPolicy reads bound and deviceNo from
     * it, and the reconcile loop watches its sessionState.
     */
    val stateFlow: StateFlow<PolicyUiState> = _stateFlow.asStateFlow()

    /** The same snapshot as a read-only holder, as the web admin's request handler reads it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val uiState = k4.t_2(k4.H_2(_stateFlow as MutableStateFlow<Any>))

    /** uiState for the Java callers that ask for it by getter. */
    fun getUiState(): k4.t_2 = uiState

    private val _enabledFlow = MutableStateFlow(true)
    /**
     * Starts true, but initialize overwrites it with parentMode. Most entry points return early
     * while it is false.
     */
    val enabledFlow: StateFlow<Boolean> = _enabledFlow.asStateFlow()

    private val _remoteFlow = MutableStateFlow<RemotePolicy?>(null)
    /**
     * Mirrors remotePolicy. The study package set inside it is the roster that isStudyActive and
     * publishState use.
     */
    val remoteFlow: StateFlow<RemotePolicy?> = _remoteFlow.asStateFlow()

    // Currently granted cloud config; null when there is none
    private val _cloudFlow = MutableStateFlow<PolicyConfig?>(null)
    /**
     * Non-null only while applyCloudConfig has seen a granted config on a bound device. It is
     * cleared on disable, unbind, the end of any session and a non-granted config.
     */
    val cloudFlow: StateFlow<PolicyConfig?> = _cloudFlow.asStateFlow()

    // ── Ticker ──
    @Volatile private var primaryTicker: ScheduledTicker? = null
    /**
     * pokeTicker flushes the fallback ticker when one is set, otherwise the primary one. Nothing
     * happens while both are null.
     */
    @Volatile private var fallbackTicker: ScheduledTicker? = null

    // ── State fields (single source of truth) ──
    private var suspended = false
    /**
     * Cleared by suspension, disableStudy and unbind. Study counts as active only while this is
     * set and the remote roster is non-empty.
     */
    private var studyRequested = false
    /**
     * Holds the state, total seconds, remaining seconds and user name. onTick reduces
     * remainingSeconds by one per call while the session is ACTIVE and the screen is on.
     */
    private var session = PolicySession()
    /**
     * Set by updateDeadline from the grant's validity window. Because it uses elapsedRealtime,
     * wall-clock changes don't move it, and onTick ends the session once it passes, independently
     * of the countdown.
     */
    private var timeUpAtElapsed = 0L  // SystemClock.elapsedRealtime() when time runs out (0 = none)
    /**
     * Reset to now whenever a session becomes active or is loaded, so the first throttled
     * heartbeat comes 30 s later rather than at once.
     */
    private var lastSyncElapsed = 0L   // SystemClock.elapsedRealtime() of the last heartbeat
    /**
     * ENFORCING is the only phase in which canEnforce can return true.
     */
    private var mode = GuardPhase.ENFORCING
    /**
     * initialize generates a random UUID once and persists it under device_no. A blank id blocks
     * fetches, heartbeats and settlement.
     */
    private var deviceId = ""
    private var pinConfigured = false
    private var deviceBound = false
    /**
     * True for a bound device that is waiting for a grant. loadPersistedSession derives it as
     * bound with record id 0.
     */
    private var recordPending = false
    /**
     * Cloud record of the current grant. A value of 0 means none, which disables heartbeats and
     * settlement for the session.
     */
    private var recordId = 0
    /**
     * Whether the cloud has reported the record as started. It decides whether a config for the
     * same record resumes as ACTIVE or stays PENDING.
     */
    private var recordStarted = false
    private var accessMode = AccessMode.SCREEN
    private var allowedPackages: Set<String> = emptySet()
    /**
     * AllowlistPolicy over allowedPackages in APPS mode, otherwise the default filter. It is
     * rebuilt each time accessMode or allowedPackages change.
     */
    var packageFilter: AccessPolicy = PolicyStore.DEFAULT
        private set
    private var remotePolicy: RemotePolicy? = null
    private var policyReady = false
    /**
     * Guards the one-time load, so a repeated initialize doesn't overwrite in-memory state with
     * persisted values.
     */
    private var stateLoaded = false
    /**
     * Counts active ticks since the last persist. Every fifth tick writes the session, so a crash
     * loses at most about five seconds of countdown.
     */
    private var tickCount = 0L
    /**
     * Warning thresholds already announced for the current session. add returns false for a
     * repeat, so each cue fires only once even if a threshold value is seen again.
     */
    private val firedWarnings = LinkedHashSet<Long>()

    // ── Cloud identity (member roster) ──
    private var cloudActiveMemberId: Long? = null
    private var cloudActiveName = ""
    private var cloudActiveIcon = ""
    /**
     * Members from the last cloud snapshot. They are saved under KEY_CLOUD_IDENTITY_V1 and
     * restored by loadCloudIdentity.
     */
    private var cloudRoster: List<CloudMember> = emptyList()

    // Display labels of the current grant
    private var validUntilLabel = ""
    private var userIconUrl = ""
    /**
     * Why the last session stopped. It is reset to NONE when a new grant is applied or a session
     * is settled.
     */
    private var timerStopReason = TimerStopReason.NONE

    @Synchronized
    fun initialize(context: Context, parentMode: Boolean) {
        // Only the application context is kept, so holding it in this object doesn't retain an
        // Activity.
        val appCtx = context.applicationContext
        appContext = appCtx
        // Without the store nothing can be loaded. The method returns before any flag is set, so a
        // later call can retry.
        if (!KeyValueStore.ready && !KeyValueStore.instance.initialize(appCtx)) return
        if (!stateLoaded) {
            // The legacy PIN migration must run before loadPinState reads the salt and hash
            // presence.
            PinStore.migrateLegacyPin()
            loadPinState()
            loadPersistedSession()
            if (KeyValueStore.ready) {
                val storedDeviceNo = KeyValueStore.getString("device_no", null).orEmpty()
                // Reuses the stored id. A missing or blank one is replaced by a fresh UUID and
                // flushed immediately, so the id stays stable across restarts.
                deviceId = storedDeviceNo.ifBlank { UUID.randomUUID().toString() }
                if (storedDeviceNo != deviceId) {
                    KeyValueStore.putString("device_no", deviceId)
                    KeyValueStore.sync()
                }
            }
            // The remote policy and cloud identity load after the session, and both start from the
            // cache until the first successful fetch.
            loadRemotePolicy()
            loadCloudIdentity()
            stateLoaded = true
        }
        // In parent mode, seed a default PIN when none is stored.
        if (parentMode && KeyValueStore.ready &&
            !PinStore.hasLocalPin() && !PinStore.hasPin()
        ) {
            // Seeds a fixed default PIN only when PinStore reports neither kind of PIN. It then
            // reloads pinConfigured so the snapshot matches.
            PinStore.setPin("123456")
            Log.i("TvPinStore", "initialized default PIN")
            loadPinState()
        }
        // Repeated calls only re-apply parentMode through setEnabled, which starts or stops the
        // cloud jobs, and then republish.
        if (initialized) {
            policyReady = true
            setEnabled(parentMode)
            publishState()
            return
        }
        initialized = true
        policyReady = true
        // Registered only once. The non-null screenReceiver prevents a second registration on
        // later calls.
        if (screenReceiver == null) {
            val receiver = SystemEventReceiver(0)
            screenReceiver = receiver
            val filter = IntentFilter().apply {
                addAction("android.intent.action.SCREEN_OFF")
                addAction("android.intent.action.SCREEN_ON")
            }
            // From Android 13 on, dynamic receivers must declare whether they are exported.
            // Not-exported still receives these system screen broadcasts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appCtx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                appCtx.registerReceiver(receiver, filter)
            }
        }
        // The primary ticker runs onTick once a second: the countdown, the cues and the
        // heartbeat.
        if (primaryTicker == null) {
            primaryTicker = ScheduledTicker(1000L) { onTick() }.also { it.start() }
        }
        publishState()
        // The flag is written directly here, not through setEnabled, so the reconcile and settle
        // jobs are started explicitly below.
        _enabledFlow.value = parentMode
        if (parentMode) {
            if (reconcileJob == null) reconcileJob = startReconcile()
            ensureSettleJob()
        }
    }

    @Synchronized
    fun reloadPinAndPublish() {
        // Re-reads salt and hash presence from storage and republishes, so the snapshot matches
        // the stored PIN.
        loadPinState()
        publishState()
    }

    @Synchronized
    fun deactivate() {
        // Before initialize there are no jobs or snapshot to tear down.
        if (!initialized) return
        setEnabled(false)
        publishState()
    }

    @Synchronized
    fun setSuspended(value: Boolean) {
        // A call with the current value returns before anything is published.
        if (suspended == value) return
        suspended = value
        // Suspension ends study mode. A study phase falls back to ENFORCING.
        if (value) {
            studyRequested = false
            if (mode == GuardPhase.STUDY_MODE) mode = GuardPhase.ENFORCING
        }
        // A grant that is only PENDING is dropped on suspension: the session and every
        // grant-derived field return to defaults, as in resetSession but keeping userIconUrl, and
        // the cleared state is persisted. An ACTIVE session is left as it is.
        if (value && session.state == ActiveState.PENDING) {
            session = PolicySession()
            recordId = 0
            recordStarted = false
            validUntilLabel = ""
            timerStopReason = TimerStopReason.NONE
            timeUpAtElapsed = 0L
            accessMode = AccessMode.SCREEN
            allowedPackages = emptySet()
            packageFilter = PolicyStore.DEFAULT
            tickCount = 0L
            lastSyncElapsed = 0L
            firedWarnings.clear()
            persistSession()
        }
        publishState()
        if (value) bumpStateVersion()
    }

    /**
     * Acts only on a change. Enabling starts the reconcile loop and settle job if they are absent
     * and asks for an immediate reconcile. Disabling cancels both jobs and clears the granted
     * cloud config.
     */
    fun setEnabled(value: Boolean) {
        if (_enabledFlow.value == value) return
        _enabledFlow.value = value
        if (value) {
            if (reconcileJob == null) reconcileJob = startReconcile()
            ensureSettleJob()
            requestReconcile()
        } else {
            reconcileJob?.cancel()
            reconcileJob = null
            settleJob?.cancel()
            settleJob = null
            _cloudFlow.value = null
        }
    }

    // ── Reconcile loop (cloud mode) ──
    // Reconcile immediately, then again every 60s or as soon as the session state changes.
    private fun startReconcile(): Job = scope.launch {
        // The loop also exits when the enabled flag turns false, in addition to the cancel issued
        // by setEnabled.
        while (_enabledFlow.value) {
            refreshPolicy()
            withTimeoutOrNull(60_000L) {
                // drop(1) skips the StateFlow's current value, so first() completes only on a real
                // sessionState change, and after 60 s withTimeoutOrNull gives up and the loop
                // refreshes anyway. For example, ACTIVE changing to IDLE at time-up triggers a
                // refresh at once instead of up to a minute later.
                _stateFlow.map { it.sessionState }.distinctUntilChanged().drop(1).first()
            }
        }
    }

    fun ensureSettleJob() {
        // At most one settle job runs. Without a client it isn't started, but each successful
        // fetch in refreshPolicy retries settlement itself.
        if (_enabledFlow.value && settleJob == null && store != null) {
            settleJob = scope.launch { retryPendingSettle() }
        }
    }

    /** A screen or state change to report: the cloud state is reconciled at once. */
    @JvmStatic
    fun reportSnapshot() = requestReconcile()

    /** Marks the cloud state dirty and starts a reconcile; a running reconcile picks the flag up. */
    fun requestReconcile() {
        // Does nothing while disabled or without a client.
        if (_enabledFlow.value && store != null) {
            dirty = true
            // If a refresh is already running, this launch returns at once, and the running loop
            // sees dirty and fetches again.
            scope.launch { refreshPolicy() }
        }
    }

    /**
     * Fetches the cloud config for this device and applies members, policy and grant. Repeats
     * while new changes were requested during the fetch. Returns whether the last fetch succeeded.
     * On the JVM it is the static reconcile that ReconcileContinuation re-enters.
     */
    @JvmStatic
    @JvmName("reconcile")
    suspend fun refreshPolicy(): Boolean {
        // Every skip case returns true, so callers treat "nothing to do" the same as success.
        if (!_enabledFlow.value) return true
        val client = store ?: return true
        // The snapshot is taken once, so every loop pass below fetches for the same deviceNo.
        val snapshot = _stateFlow.value
        // An unbound device or one without an id never fetches.
        if (!snapshot.bound || snapshot.deviceNo.isBlank()) return true
        // The caller that loses this race returns true without fetching. The flag is released in
        // finally.
        if (!refreshInFlight.compareAndSet(false, true)) return true
        var ok = true
        try {
            while (true) {
                // Cleared before the fetch, so a request that arrives during the fetch sets it
                // again and forces another pass.
                dirty = false
                val result = client.fetchDeviceConfig(snapshot.deviceNo)
                // Members are applied before the policy and the policy before the grant, so
                // applyCloudConfig and publishState see the roster and study packages from the
                // same response.
                result.onSuccess { response ->
                    applyCloudMembers(response)
                    applyRemotePolicy(response.policy)
                    applyCloudConfig(response.config)
                    CloudStatus.update(false)
                }
                result.exceptionOrNull()?.let { Log.w("PolicyRuntime", "config fetch failed", it) }
                // A successful fetch also submits any stored pending settlement before the next
                // pass.
                if (result.isSuccess) retryPendingSettle()
                ok = result.isSuccess
                // Loops only while a new reconcile was requested during this fetch. The result
                // reflects the last attempt only.
                if (!dirty) break
            }
        } finally {
            refreshInFlight.set(false)
            // Covers a request that set dirty after the check above but before the guard was
            // released. That request's own launch found refreshInFlight set and returned, so a new
            // refresh is started here.
            if (dirty) scope.launch { refreshPolicy() }
        }
        return ok
    }

    private fun loadRemotePolicy() {
        if (!KeyValueStore.ready) return
        // Reads from mmkv when it is present, otherwise from preferences. A missing value or JSON
        // that doesn't parse leaves the policy null.
        val json = KeyValueStore.mmkv?.decodeString("remote_policy_v1", null)
            ?: KeyValueStore.prefs?.getString("remote_policy_v1", null)
        val rule = json?.let { RemotePolicyCache.parse(it) }
        remotePolicy = rule
        _remoteFlow.value = rule
    }

    private fun clearRemotePolicy() {
        // Drops the remote policy, the cached member identity and the cloud PIN version together,
        // in memory and in storage.
        remotePolicy = null
        _remoteFlow.value = null
        if (KeyValueStore.ready) {
            KeyValueStore.mmkv?.removeValueForKey("remote_policy_v1")
                ?: KeyValueStore.prefs?.edit()?.remove("remote_policy_v1")?.apply()
            KeyValueStore.mmkv?.q()
        }
        clearCloudIdentity()
        KeyValueStore.mmkv?.removeValueForKey(KEY_CLOUD_PIN_VERSION)
            ?: KeyValueStore.prefs?.edit()?.remove(KEY_CLOUD_PIN_VERSION)?.apply()
        KeyValueStore.mmkv?.q()
    }

    fun saveCloudPinVersion(version: String) {
        // Blank versions are ignored. An mmkv write failure is only logged.
        if (KeyValueStore.ready && version.isNotBlank()) {
            val mmkv = KeyValueStore.mmkv
            if (mmkv != null) {
                if (!mmkv.encode(KEY_CLOUD_PIN_VERSION, version)) {
                    Log.w("TvStore", "encode failed: " + KEY_CLOUD_PIN_VERSION)
                }
            } else {
                KeyValueStore.prefs?.edit()?.putString(KEY_CLOUD_PIN_VERSION, version)?.apply()
            }
            KeyValueStore.mmkv?.q()
        }
    }

    private fun publishState() {
        val rosterForUi = currentRoster()
        val studyActive = isStudyActive()
        // While study is active, the snapshot overrides the grant: access mode becomes APPS and
        // the allowed set becomes the study roster. For example, a SCREEN grant with no packages
        // plus active study over {a, b} publishes APPS with {a, b}.
        val isCloudAdaptiveModeVal = studyActive
        val adaptiveAccessMode = if (isCloudAdaptiveModeVal) AccessMode.APPS else accessMode
        val adaptiveAllowedPackages = if (isCloudAdaptiveModeVal) rosterForUi else allowedPackages
        _stateFlow.value = tvUiState(
            policyReady = policyReady,
            sessionState = session.state,
            mode = mode,
            isDeviceBlocking = rosterForUi.isNotEmpty(),
            studyRequested = studyActive,
            primaryPackages = rosterForUi,
            timerTotalSeconds = session.totalSeconds,
            timerStoredSeconds = session.remainingSeconds,
            timerRemainingSeconds = run {
                // The published remaining time is the smaller of the stored countdown and the
                // seconds left before the validity deadline, both floored at 0. With no deadline
                // (0) only the countdown counts. For example, stored 300 with the deadline 120 400
                // ms away gives 120400/1000 = 120.
                val stored = session.remainingSeconds
                val localLimit = timeUpAtElapsed.takeIf { it > 0L }?.let {
                    ((it - SystemClock.elapsedRealtime()) / 1000L).coerceAtLeast(0L)
                }
                val guarded = stored.coerceAtLeast(0L)
                localLimit?.let { minOf(guarded, it.coerceAtLeast(0L)) } ?: guarded
            },
            canManageTimerLocally = false,
            userName = session.userName,
            pinConfigured = pinConfigured,
            bound = deviceBound,
            pendingBinding = recordPending,
            deviceNo = deviceId,
            accessMode = adaptiveAccessMode,
            allowedPackages = adaptiveAllowedPackages,
            validUntilLabel = validUntilLabel,
            userIconUrl = userIconUrl,
            cloudActiveMemberId = cloudActiveMemberId,
            cloudActiveName = cloudActiveName,
            cloudActiveIcon = cloudActiveIcon,
            cloudRoster = cloudRoster,
            timerStopReason = timerStopReason
        )
    }

    /**
     * Reads storage directly rather than in-memory fields, so it answers before initialize has
     * loaded state. Either the bound flag or a complete salt and hash pair counts.
     */
    fun isBoundOrPinned(): Boolean {
        if (!KeyValueStore.ready) return false
        val isBound = KeyValueStore.mmkv?.decodeBool("bound", false)
            ?: (KeyValueStore.prefs?.getBoolean("bound", false) ?: false)
        val pinSalt = KeyValueStore.mmkv?.decodeString("pin_salt", null)
            ?: KeyValueStore.prefs?.getString("pin_salt", null)
        val pinHash = KeyValueStore.mmkv?.decodeString("pin_hash", null)
            ?: KeyValueStore.prefs?.getString("pin_hash", null)
        return isBound || (!pinSalt.isNullOrEmpty() && !pinHash.isNullOrEmpty())
    }

    /**
     * Returns false when the store isn't ready or the flag is missing.
     */
    fun hasPendingPasswordSync(): Boolean {
        if (KeyValueStore.ready) {
            val pending = KeyValueStore.mmkv?.decodeBool("pending_password_sync", false)
                ?: (KeyValueStore.prefs?.getBoolean("pending_password_sync", false) ?: false)
            if (pending) return true
        }
        return false
    }

    fun emitSessionEvent(event: CueEvent) {
        // With DROP_OLDEST this emit never suspends. The same event also goes to CueHub.emit.
        _eventFlow.tryEmit(event)
        CueHub.emit(event)
    }

    fun setParentOverride(enabled: Boolean) {
        // The override lasts until releaseStudyAndOverride, screen-off in onTick, markBound,
        // unbind or a settled session sets ENFORCING again.
        mode = if (enabled) GuardPhase.PARENT_OVERRIDE else GuardPhase.ENFORCING
        publishState()
        bumpStateVersion()
    }

    fun updatePin(pin: String) {
        // An invalid PIN or a store that isn't ready is ignored without feedback. No snapshot is
        // published, so pinConfigured reaches observers on the next publish.
        if (KeyValueStore.ready && PinStore.isSixDigits(pin)) {
            PinStore.setPin(pin)
            pinConfigured = true
        }
    }

    /**
     * Delegates to PinStore under the object lock, so it can't interleave with checkPin or PIN
     * reloads.
     */
    @Synchronized
    fun tryUnlock(memberPassword: Boolean): Boolean = PinStore.verifyPin(memberPassword)

    fun canEnforce(): Boolean {
        // All five conditions must hold: enabled, ready, the ENFORCING phase (not override or
        // study), an ACTIVE session, and a filter that reports itself enabled.
        return _enabledFlow.value && policyReady && mode == GuardPhase.ENFORCING && session.state == ActiveState.ACTIVE &&
            packageFilter.isEnabled()
    }

    fun isStudyActive(): Boolean {
        // Requires a non-empty roster, so a remote policy without study packages turns study off
        // even while it is requested.
        return _enabledFlow.value && policyReady && !suspended && studyRequested && currentRoster().isNotEmpty()
    }

    @Synchronized
    fun isPinMissing(): Boolean = !PinStore.hasPin()

    @Synchronized
    fun releaseStudyAndOverride() {
        if (!_enabledFlow.value) return
        // Study is dropped first and the override second. Each publishes and bumps the version
        // only if it actually changes something.
        if (studyRequested) disableStudy()
        if (mode == GuardPhase.PARENT_OVERRIDE) {
            mode = GuardPhase.ENFORCING
            publishState()
            bumpStateVersion()
        }
        // A forced heartbeat skips the 30 s throttle but is still sent only for an active record.
        sendHeartbeat(true)
    }

    /**
     * The child asks for study mode on the lock screen: it starts only while enforcing, not
     * suspended, with a study roster in the remote policy; the study phase then rules until
     * disableStudy.
     */
    @Synchronized
    fun enterStudyMode(): Boolean {
        if (!_enabledFlow.value || !policyReady || suspended || studyRequested || mode != GuardPhase.ENFORCING ||
            currentRoster().isEmpty()) return false
        studyRequested = true
        mode = GuardPhase.STUDY_MODE
        publishState()
        bumpStateVersion()
        return true
    }

    @Synchronized
    fun disableStudy() {
        if (!studyRequested) return
        studyRequested = false
        if (mode == GuardPhase.STUDY_MODE) mode = GuardPhase.ENFORCING
        publishState()
        bumpStateVersion()
    }

    @Synchronized
    fun markBound() {
        // Binding starts with no record (recordPending) and no cached member identity. The bound
        // flag is persisted, and a reconcile is requested so that the grant is fetched.
        deviceBound = true
        recordPending = true
        clearCloudIdentity()
        mode = GuardPhase.ENFORCING
        val mmkv = KeyValueStore.mmkv
        if (mmkv != null) {
            if (!mmkv.encode("bound", true)) Log.w("TvStore", "encode failed: " + "bound")
        } else {
            KeyValueStore.prefs?.edit()?.putBoolean("bound", true)?.apply()
        }
        KeyValueStore.mmkv?.q()
        publishState()
        bumpStateVersion()
        requestReconcile()
    }

    @Synchronized
    fun unbind() {
        // An active record is settled before local state is cleared. For example, total 1800 and
        // remaining 600 report 1200 used seconds.
        if (session.state == ActiveState.ACTIVE) {
            val currentRecord = recordId
            if (currentRecord > 0) {
                scheduleSettlement((session.totalSeconds - session.remainingSeconds).coerceAtLeast(0L), currentRecord)
            }
        }
        deviceBound = false
        recordPending = false
        _cloudFlow.value = null
        val mmkv = KeyValueStore.mmkv
        if (mmkv != null) {
            if (!mmkv.encode("bound", false)) Log.w("TvStore", "encode failed: " + "bound")
        } else {
            KeyValueStore.prefs?.edit()?.putBoolean("bound", false)?.apply()
        }
        // resetSession clears the grant fields, and persistSession below writes the cleared
        // values.
        resetSession()
        clearRemotePolicy()
        studyRequested = false
        mode = GuardPhase.ENFORCING
        persistSession()
        KeyValueStore.mmkv?.q()
        publishState()
        bumpStateVersion()
    }

    /**
     * Clears memory first, then storage. The preferences path uses commit, which writes
     * synchronously.
     */
    fun clearCloudIdentity() {
        cloudActiveMemberId = null
        cloudActiveName = ""
        cloudActiveIcon = ""
        cloudRoster = emptyList()
        if (KeyValueStore.ready) {
            val mmkv = KeyValueStore.mmkv
            if (mmkv != null) {
                mmkv.removeValueForKey(KEY_CLOUD_IDENTITY_V1)
                mmkv.q()
            } else {
                KeyValueStore.prefs?.edit()?.remove(KEY_CLOUD_IDENTITY_V1)?.commit()
            }
            KeyValueStore.mmkv?.q()
        }
    }

    /**
     * Settles the running cloud session and resets local state. Pending sessions must be
     * canceled instead.
     */
    // On the JVM this is runCall, which SuspendingCall re-enters.
    @JvmName("runCall")
    suspend fun settleCloudSession(): Result<Unit> {
        // Values are captured under the lock and the network call runs outside it, so the object
        // lock isn't held during I/O.
        var state: ActiveState
        var settleRecordId: Int
        val usedSeconds: Long
        val client: ProtectionRepository?
        val deviceNo: String
        synchronized(this) {
            if (!_enabledFlow.value) return Result.success(Unit)
            state = session.state
            settleRecordId = recordId
            usedSeconds = (session.totalSeconds - session.remainingSeconds).coerceAtLeast(0L)
            client = store
            deviceNo = deviceId
        }
        // An IDLE session has nothing to settle. A PENDING one is refused and must go through
        // cancelSession.
        if (state == ActiveState.IDLE) return Result.success(Unit)
        if (state == ActiveState.PENDING) {
            return Result.failure(IllegalStateException("cloud pending must be canceled first"))
        }
        // A session with record id 0 is only reset locally, without a network call.
        if (settleRecordId > 0) {
            if (client == null || deviceNo.isBlank()) {
                return Result.failure(IllegalStateException("cloud settlement is unavailable"))
            }
            val result = client.settleUsage(settleRecordId, usedSeconds, true)
            if (result.isFailure) return result
        }
        synchronized(this) {
            // Resets only if the session state and record are unchanged since the capture. A grant
            // applied during settleUsage is kept rather than wiped.
            if (session.state == state && recordId == settleRecordId) {
                resetSession()
                timerStopReason = TimerStopReason.NONE
                mode = GuardPhase.ENFORCING
                persistSession()
                publishState()
                bumpStateVersion()
                pokeTicker()
            }
        }
        return Result.success(Unit)
    }

    /**
     * Resets only session-derived fields. Binding, phase, the study flag and persistence are left
     * to callers, which persist afterwards.
     */
    fun resetSession() {
        session = PolicySession()
        recordId = 0
        recordStarted = false
        validUntilLabel = ""
        userIconUrl = ""
        timerStopReason = TimerStopReason.NONE
        timeUpAtElapsed = 0L
        accessMode = AccessMode.SCREEN
        allowedPackages = emptySet()
        packageFilter = PolicyStore.DEFAULT
        tickCount = 0L
        lastSyncElapsed = 0L
        firedWarnings.clear()
    }

    @Synchronized
    fun endSession(reportEnd: Boolean, event: CueEvent?, reason: TimerStopReason) {
        // Captured before resetSession zeroes the session. A negative difference is floored at 0.
        val endedRecord = recordId
        var usedSeconds = session.totalSeconds - session.remainingSeconds
        if (usedSeconds < 0L) usedSeconds = 0L
        resetSession()
        // After any ending, a bound device waits for a new grant.
        recordPending = deviceBound
        _cloudFlow.value = null
        timerStopReason = reason
        // Returns to STUDY_MODE when study was requested, otherwise to ENFORCING.
        mode = if (studyRequested) GuardPhase.STUDY_MODE else GuardPhase.ENFORCING
        persistSession()
        publishState()
        bumpStateVersion()
        // Settles only when asked to and when a record existed. Cancellations pass false, so no
        // usage is reported for them.
        if (reportEnd && endedRecord > 0) {
            scheduleSettlement(usedSeconds, endedRecord)
        }
        if (event != null) {
            emitSessionEvent(event)
        }
        // Flushes the ticker so enforcement reacts to the ended session at once.
        pokeTicker()
    }

    @Synchronized
    fun cancelSession(targetRecordId: Int): Boolean {
        if (_enabledFlow.value && !suspended) {
            // A positive target must match the current record, while 0 or a negative value matches
            // whatever is running. For example, cancelSession(0) cancels any pending or active
            // session.
            if (targetRecordId > 0 && targetRecordId != recordId) return false
            if (session.state == ActiveState.IDLE) return false
            endSession(false, CueEvent.CANCELED, TimerStopReason.CANCELED)
            return true
        }
        return false
    }

    @Synchronized
    fun parentStop(targetRecordId: Int): Boolean {
        if (_enabledFlow.value && !suspended) {
            if (targetRecordId > 0 && targetRecordId != recordId) return false
            // Ending a PENDING session reports nothing because no time was used. Ending an ACTIVE
            // one settles its used seconds.
            return when (session.state) {
                ActiveState.IDLE -> false
                ActiveState.PENDING -> {
                    endSession(false, CueEvent.PARENT_STOP, TimerStopReason.PARENT_STOP)
                    true
                }
                ActiveState.ACTIVE -> {
                    endSession(true, CueEvent.PARENT_STOP, TimerStopReason.PARENT_STOP)
                    true
                }
            }
        }
        return false
    }

    /** Stores a finished record for settlement (restart-safe) and submits it. */
    fun scheduleSettlement(usedSeconds: Long, settleRecordId: Int) {
        // The record is persisted and flushed before the network call, so after a crash or restart
        // retryPendingSettle still finds it. Only one pending record is stored, and a newer one
        // replaces it. Negative seconds are stored as 0.
        if (settleRecordId > 0 && store != null && deviceId.isNotBlank()) {
            KeyValueStore.putInt(settleRecordId, "pending_settle_record_id")
            KeyValueStore.putLong(if (usedSeconds < 0L) 0L else usedSeconds, "pending_settle_seconds")
            KeyValueStore.sync()
            scope.launch { retryPendingSettle() }
        }
    }

    /** Submits a stored pending settlement and clears it once accepted. */
    // On the JVM this is resume, which ResumeContinuation re-enters.
    @JvmName("resume")
    suspend fun retryPendingSettle() {
        val pendingRecordId = KeyValueStore.mmkv?.b(0, "pending_settle_record_id")
            ?: (KeyValueStore.prefs?.getInt("pending_settle_record_id", 0) ?: 0)
        // A stored value of 0 means there is nothing to submit.
        if (pendingRecordId <= 0) return
        val client = store
        if (client == null || deviceId.isBlank()) return
        val seconds = KeyValueStore.mmkv?.decodeLong("pending_settle_seconds")
            ?: (KeyValueStore.prefs?.getLong("pending_settle_seconds", 0L) ?: 0L)
        val result = client.settleUsage(pendingRecordId, seconds, true)
        if (result.isSuccess) {
            // Clears storage only if it still names the record just settled. If scheduleSettlement
            // stored a newer record meanwhile, that one is kept for the next retry.
            if (KeyValueStore.getInt("pending_settle_record_id", 0) == pendingRecordId) {
                KeyValueStore.remove("pending_settle_record_id")
                KeyValueStore.remove("pending_settle_seconds")
                KeyValueStore.sync()
            }
        }
        // A failure leaves the stored record in place, so the next successful fetch or enable
        // retries it.
        result.exceptionOrNull()?.let { Log.w("PolicyRuntime", "settlement retry failed", it) }
    }

    @Synchronized
    fun setCommandSigningKey(keyId: String, publicKeyB64: String): Boolean {
        // After trimming, ids that are empty or longer than 64 characters and keys that are empty
        // or longer than 4096 are rejected. The key is stored as text without being decoded.
        if (!KeyValueStore.ready) return false
        val id = keyId.trim()
        val key = publicKeyB64.trim()
        if (id.isEmpty() || id.length > 64) return false
        if (key.isEmpty() || key.length > 4096) return false
        KeyValueStore.putString("command_signing_key_id_v1", id)
        KeyValueStore.putString("command_signing_public_key_v1", key)
        KeyValueStore.putLong(System.currentTimeMillis(), "command_signing_fetched_at_v1")
        KeyValueStore.putString("command_signing_state_v1", "enabled")
        KeyValueStore.sync()
        // Returns true only if a read-back after the flush matches what was written, so the caller
        // learns whether the store kept the values.
        return KeyValueStore.getString("command_signing_state_v1", null) == "enabled" &&
            KeyValueStore.getString("command_signing_key_id_v1", null) == id &&
            KeyValueStore.getString("command_signing_public_key_v1", null) == key
    }

    /**
     * Under the KeyValueStore lock, a token from the secure store wins, and a differing plain copy
     * is overwritten with it. Without one, a plain value starting with dt_ is passed to
     * migrateLegacyToken, and the plain value is still returned if that fails. Missing values
     * become "".
     */
    fun getDeviceToken(): String {
        if (!KeyValueStore.ready) return ""
        val token = synchronized(KeyValueStore.instance) {
            var stored = KeyValueStore.getString("device_token_v2", null)
            val store = KeyValueStore.tokenStore
            if (store != null) {
                val secureToken = store.getToken()
                if (secureToken != null) {
                    if (!stored.isNullOrEmpty() && stored != secureToken) {
                        KeyValueStore.putString("device_token_v2", secureToken)
                        KeyValueStore.sync()
                    }
                    stored = secureToken
                } else if (!stored.isNullOrEmpty() && stored.startsWith("dt_") && !store.storeToken(stored)) {
                    Log.w("TvStore", "Keystore token migration failed; keeping legacy value")
                }
            }
            stored
        }
        return token ?: ""
    }

    /**
     * The fallback ticker is preferred when both tickers are set.
     */
    @JvmStatic
    fun pokeTicker() { (fallbackTicker ?: primaryTicker)?.flush() }

    fun loadCommandSigning(): CommandSigningState {
        // When the store isn't ready or the state is unknown, both flags are false and the fetch
        // time is 0. The "disabled" state keeps the fetch time but returns no key.
        if (!KeyValueStore.ready) return CommandSigningState(false, false, "", "", 0L)
        val fetchedAt = KeyValueStore.getLong("command_signing_fetched_at_v1")
        return when (KeyValueStore.getString("command_signing_state_v1", null)) {
            "enabled" -> CommandSigningState(
                true,
                true,
                KeyValueStore.getString("command_signing_key_id_v1", null).orEmpty(),
                KeyValueStore.getString("command_signing_public_key_v1", null).orEmpty(),
                fetchedAt
            )
            "disabled" -> CommandSigningState(true, false, "", "", fetchedAt)
            else -> CommandSigningState(false, false, "", "", 0L)
        }
    }

    @Synchronized
    fun storeDeviceToken(token: String): Boolean {
        if (!KeyValueStore.ready) return false
        val value = token.trim()
        // Never overwrite the current token with a malformed value.
        if (!value.startsWith("dt_") || value.length < 46 || value.length > 128) return false
        return KeyValueStore.instance.saveDeviceToken(value)
    }

    @Synchronized
    fun checkPin(pin: String): PasscodeState {
        // A disabled policy reports NOT_SET, the same as a missing PIN.
        if (!_enabledFlow.value) return PasscodeState.NOT_SET
        if (KeyValueStore.ready && pinConfigured) {
            val now = System.currentTimeMillis()
            var failed = KeyValueStore.getInt("pin_failed", 0)
            var lockoutUntil = KeyValueStore.getLong("pin_lockout_until")
            // An expired lockout resets both the counter and the deadline before this attempt is
            // counted.
            if (lockoutUntil > 0L && now >= lockoutUntil) {
                KeyValueStore.putInt(0, "pin_failed")
                KeyValueStore.putLong(0L, "pin_lockout_until")
                lockoutUntil = 0L
                failed = 0
            }
            // The lockout uses wall-clock time and is stored, so it still applies after a restart.
            if (lockoutUntil > now) return PasscodeState.LOCKED_OUT
            val salt = KeyValueStore.getString("pin_salt", null) ?: ""
            val hash = KeyValueStore.getString("pin_hash", null) ?: ""
            // Uses 100000 iterations when none are stored. A correct PIN clears the counter and
            // any lockout.
            if (FamilySupportKt.verifyPin(KeyValueStore.getInt("pin_iterations", 100000), pin, salt, hash)) {
                KeyValueStore.putInt(0, "pin_failed")
                KeyValueStore.putLong(0L, "pin_lockout_until")
                KeyValueStore.sync()
                return PasscodeState.OK
            }
            // The fifth wrong PIN in a row starts a 30-second lockout and resets the counter, so
            // the user gets five new tries after it ends. For example, four stored failures plus
            // one more wrong PIN make failed 5, and the check returns LOCKED_OUT until now +
            // 30000.
            if (++failed >= 5) {
                KeyValueStore.putInt(0, "pin_failed")
                KeyValueStore.putLong(now + 30000L, "pin_lockout_until")
                KeyValueStore.sync()
                publishState()
                return PasscodeState.LOCKED_OUT
            }
            // A wrong attempt below the limit stores the new count without a flush.
            KeyValueStore.putInt(failed, "pin_failed")
            return PasscodeState.WRONG
        }
        return PasscodeState.NOT_SET
    }

    @JvmStatic
    @Synchronized
    fun onTick() {
        // Disabled or suspended policies don't count down, enforce deadlines or send heartbeats.
        if (!_enabledFlow.value) return
        if (suspended) return
        val now = SystemClock.elapsedRealtime()
        // The validity deadline is checked before the screen state, so an expiring window ends the
        // session even while the screen is off.
        if (session.state == ActiveState.ACTIVE && timeUpAtElapsed > 0 && now >= timeUpAtElapsed) {
            endSession(reportEnd = true, event = CueEvent.TIME_UP, reason = TimerStopReason.TIME_UP)
            return
        }
        // Without a context or PowerManager the device is treated as interactive.
        val isInteractive = (appContext?.getSystemService(Context.POWER_SERVICE) as? PowerManager)
            ?.isInteractive ?: true
        // Screen-off drops study and parent override and returns before the countdown, so an
        // active session pauses while the screen is off.
        if (!isInteractive) {
            if (studyRequested) disableStudy()
            if (mode == GuardPhase.PARENT_OVERRIDE) {
                mode = GuardPhase.ENFORCING
                publishState()
                bumpStateVersion()
            }
            return
        }
        if (session.state != ActiveState.ACTIVE) return

        val stored = session.remainingSeconds
        // Reaching 0 turns the session IDLE here, and the check below ends it through endSession,
        // which sends TIME_UP and settles. For example, remaining 1 becomes 0, the state becomes
        // IDLE, and the session ends.
        if (stored > 0L) {
            val next = stored - 1L
            session = if (next <= 0L) {
                PolicySession(ActiveState.IDLE, session.totalSeconds, 0L, session.userName)
            } else {
                PolicySession(session.state, session.totalSeconds, next, session.userName)
            }
        }
        if (session.state != ActiveState.ACTIVE) {
            endSession(reportEnd = true, event = CueEvent.TIME_UP, reason = TimerStopReason.TIME_UP)
            return
        }

        // Every fifth active tick persists the session, and the counter restarts at 0.
        tickCount++
        if (tickCount >= 5L) {
            tickCount = 0L
            persistSession()
        }
        val remaining = session.remainingSeconds
        // Cues fire only when the decremented remaining time equals one of these values exactly.
        val warningEvent = when (remaining) {
            60L -> CueEvent.ONE_MINUTE
            30L -> CueEvent.THIRTY_SECONDS
            20L -> CueEvent.TWENTY_SECONDS
            10L -> CueEvent.TEN_SECONDS
            5L -> CueEvent.FIVE_SECONDS
            else -> null
        }
        if (warningEvent != null && firedWarnings.add(remaining)) {
            emitSessionEvent(warningEvent)
        }
        // The heartbeat throttles itself. publishState runs every tick so the displayed timer
        // moves each second.
        sendHeartbeat(false)
        publishState()
    }

    /** Reports usage of the active record; throttled to every 30s unless forced. */
    fun sendHeartbeat(force: Boolean) {
        // Heartbeats need the enabled flag, an ACTIVE session, a record and a device id.
        if (_enabledFlow.value && session.state == ActiveState.ACTIVE && recordId > 0 && deviceId.isNotBlank()) {
            val client = store ?: return
            val now = SystemClock.elapsedRealtime()
            // lastSyncElapsed is updated before the send, so a failed request still waits 30 s
            // before the next one. For example, total 1800 and remaining 1500 report 300 used
            // seconds.
            if ((force || now - lastSyncElapsed >= 30000L) && heartbeatInFlight.compareAndSet(false, true)) {
                lastSyncElapsed = now
                val used = (session.totalSeconds - session.remainingSeconds).coerceAtLeast(0L)
                // Record and device id are copied here, so the coroutine reports the values as
                // they were at this call.
                val heartbeatRecordId = recordId
                val deviceNo = deviceId
                scope.launch {
                    try {
                        client.sendHeartbeat(deviceNo, heartbeatRecordId, used)
                    } finally {
                        heartbeatInFlight.set(false)
                    }
                }
            }
        }
    }

    @Synchronized
    fun applyRemotePolicy(policy: RemotePolicy?) {
        // A null policy keeps the last one. An equal policy returns before saving or publishing.
        if (policy == null) return
        if (!_enabledFlow.value) return
        if (remotePolicy == policy) return
        remotePolicy = policy
        RemotePolicyCache.save(policy)
        _remoteFlow.value = policy
        // A rule policy is enforced here by the local engine (hosted).
        app.policy4.PolicyManager.applyRemotePolicy(policy)
        publishState()
        // Study requested under a policy without study packages ends study. Otherwise the version
        // is bumped so that enforcement picks up the new roster.
        if (studyRequested) {
            if (policy.rules.studyPackages.isEmpty()) {
                disableStudy()
            } else {
                bumpStateVersion()
            }
        }
    }

    @Synchronized
    fun applyCloudMembers(snapshot: CloudSnapshot) {
        if (!_enabledFlow.value) return
        val roster = snapshot.members
        // An unchanged snapshot returns before persisting or logging.
        if (cloudActiveMemberId == snapshot.activeMemberId && cloudActiveName == snapshot.activeName &&
            cloudActiveIcon == snapshot.activeIcon && cloudRoster == roster
        ) return
        cloudActiveMemberId = snapshot.activeMemberId
        cloudActiveName = snapshot.activeName
        cloudActiveIcon = snapshot.activeIcon
        cloudRoster = roster
        CloudIdentity(cloudActiveMemberId, cloudActiveName, cloudActiveIcon, roster).save()
        Log.i("PolicyRuntime", "cloud members: active=" + snapshot.activeMemberId + " roster=" + roster.size)
        publishState()
    }

    /** Cloud-driven grant → child session state. */
    @Synchronized
    fun applyCloudConfig(config: PolicyConfig?) {
        if (!_enabledFlow.value) return
        // An unbound device clears the granted config and ignores the rest.
        if (!deviceBound) {
            _cloudFlow.value = null
            return
        }
        val granted = config != null && config.isUsable()
        _cloudFlow.value = if (config != null && granted) config else null
        // While suspended, only the icon and validity label are kept from the grant, and the icon
        // falls back to the current one when the grant has none. The session itself is not
        // touched.
        if (suspended) {
            val active = if (granted) config else null
            var icon = active?.userIconUrl ?: ""
            if (active != null && icon.isEmpty()) icon = userIconUrl
            val label = active?.validUntilLabel ?: ""
            if (userIconUrl != icon || validUntilLabel != label) {
                userIconUrl = icon
                validUntilLabel = label
                persistSession()
            }
            publishState()
            return
        }
        // A config without a grant ends a session only if grant-derived state exists. ACTIVE ends
        // with TIME_UP and settlement, PENDING with CANCELED, and IDLE with no event and reason
        // NONE.
        if (!granted) {
            recordPending = true
            if (recordId > 0 || accessMode != AccessMode.SCREEN || allowedPackages.isNotEmpty() || validUntilLabel.isNotEmpty()) {
                val state = session.state
                val wasActive = state == ActiveState.ACTIVE
                val wasPending = state == ActiveState.PENDING
                val event = if (wasActive) CueEvent.TIME_UP else if (wasPending) CueEvent.CANCELED else null
                endSession(
                    wasActive,
                    event,
                    if (wasActive) TimerStopReason.TIME_UP else if (wasPending) TimerStopReason.CANCELED else TimerStopReason.NONE
                )
            }
            publishState()
            return
        }
        // granted already implies a non-null config. This check lets Kotlin smart-cast config as
        // non-null below.
        if (config == null) return
        recordPending = false
        val previousMode = accessMode
        val previousPackages = allowedPackages
        accessMode = config.accessMode
        allowedPackages = config.allowedPackages as Set<String>
        // The filter is rebuilt from the new mode and packages. The version is bumped only if
        // either of them changed.
        packageFilter = if (accessMode == AccessMode.APPS) AllowlistPolicy(allowedPackages) else PolicyStore.DEFAULT
        if (previousMode != accessMode || previousPackages != allowedPackages) {
            bumpStateVersion()
        }
        userIconUrl = config.userIconUrl
        timerStopReason = TimerStopReason.NONE
        val configRecordId = config.recordId
        val currentRecord = recordId
        // Same record: continue or resume a started session, or refresh a pending one.
        if (configRecordId == currentRecord) {
            // The record counts as started if it was already started locally or the cloud has
            // already counted time on it.
            if (recordStarted || config.costSeconds > 0L) {
                val wasActive = session.state == ActiveState.ACTIVE
                // Takes the smaller of the local and cloud countdowns, so a refresh never adds
                // time. For example, local 500 and cloud 520 give 500.
                val remaining = minOf(
                    session.remainingSeconds.coerceAtLeast(0L),
                    config.remainingSeconds().coerceAtLeast(0L)
                )
                if (remaining <= 0L) {
                    endSession(true, CueEvent.TIME_UP, TimerStopReason.TIME_UP)
                    return
                }
                recordStarted = true
                session = PolicySession(ActiveState.ACTIVE, config.totalSeconds, remaining, config.userName)
                validUntilLabel = config.validUntilLabel
                updateDeadline(config)
                // A session that just became active resets the heartbeat clock and the warnings.
                // One that was already active keeps them, so cues don't repeat.
                if (!wasActive) {
                    lastSyncElapsed = SystemClock.elapsedRealtime()
                    firedWarnings.clear()
                }
                persistSession()
                publishState()
                if (!wasActive) bumpStateVersion()
                return
            }
            // A record that hasn't started stays PENDING with the cloud total and remaining time.
            // GRANT_READY fires only on the transition into PENDING, so repeated refreshes don't
            // repeat the cue.
            val wasPending = session.state == ActiveState.PENDING
            val remaining = config.remainingSeconds().coerceAtLeast(0L)
            session = PolicySession(ActiveState.PENDING, config.totalSeconds, remaining, config.userName)
            recordStarted = false
            validUntilLabel = config.validUntilLabel
            updateDeadline(config)
            firedWarnings.clear()
            persistSession()
            publishState()
            if (!wasPending) {
                emitSessionEvent(CueEvent.GRANT_READY)
                if (mode == GuardPhase.ENFORCING) pokeTicker()
            }
            return
        }
        // A different record replaces the current one, and an active previous record is settled
        // first.
        if (session.state == ActiveState.ACTIVE && currentRecord > 0) {
            scheduleSettlement((session.totalSeconds - session.remainingSeconds).coerceAtLeast(0L), currentRecord)
        }
        recordId = config.recordId
        validUntilLabel = config.validUntilLabel
        updateDeadline(config)
        firedWarnings.clear()
        // A new started record (the cloud has counted time on it) becomes ACTIVE with the cloud
        // remaining time used as is. An unstarted one becomes PENDING with the remaining time
        // floored at 0.
        if (config.costSeconds > 0L) {
            recordStarted = true
            session = PolicySession(ActiveState.ACTIVE, config.totalSeconds, config.remainingSeconds(), config.userName)
            lastSyncElapsed = SystemClock.elapsedRealtime()
        } else {
            recordStarted = false
            val remaining = config.remainingSeconds().coerceAtLeast(0L)
            session = PolicySession(ActiveState.PENDING, config.totalSeconds, remaining, config.userName)
        }
        persistSession()
        publishState()
        bumpStateVersion()
        // Only a pending grant announces GRANT_READY and flushes the ticker in the ENFORCING
        // phase.
        if (session.state == ActiveState.PENDING) {
            emitSessionEvent(CueEvent.GRANT_READY)
            if (mode == GuardPhase.ENFORCING) pokeTicker()
        }
    }

    // ── Persistence helpers ──
    private fun loadPinState() {
        // pinConfigured is true only when both the salt and the hash are non-empty.
        if (!KeyValueStore.ready) return
        val salt = KeyValueStore.mmkv?.decodeString("pin_salt", null)
            ?: KeyValueStore.prefs?.getString("pin_salt", null)
        val hash = KeyValueStore.mmkv?.decodeString("pin_hash", null)
            ?: KeyValueStore.prefs?.getString("pin_hash", null)
        pinConfigured = !salt.isNullOrEmpty() && !hash.isNullOrEmpty()
    }

    private fun loadPersistedSession() {
        if (!KeyValueStore.ready) return
        val stored = KeyValueStore.mmkv?.decodeString("session_state", "IDLE")
            ?: KeyValueStore.prefs?.getString("session_state", "IDLE")
            ?: "IDLE"
        // Unknown state names fall back to IDLE.
        val sessionState = runCatching { ActiveState.valueOf(stored) }.getOrNull() ?: ActiveState.IDLE
        val total = KeyValueStore.getLong("total_seconds")
        val remaining = KeyValueStore.getLong("remaining_seconds")
        val userName = KeyValueStore.getString("user_name", "") ?: ""
        deviceBound = KeyValueStore.getBoolean("bound")
        recordId = KeyValueStore.getInt("record_id", 0)
        recordPending = deviceBound && recordId == 0
        recordStarted = KeyValueStore.getBoolean("record_started")
        val persistedAccessMode = KeyValueStore.getString("access_mode", "SCREEN")
        accessMode = persistedAccessMode
            ?.let { runCatching { AccessMode.valueOf(it) }.getOrNull() ?: AccessMode.SCREEN }
            ?: AccessMode.SCREEN
        allowedPackages = KeyValueStore.mmkv?.decodeStringSet("allowed_packages", emptySet())
            ?: KeyValueStore.prefs?.getStringSet("allowed_packages", emptySet())
            ?: emptySet()
        packageFilter = if (accessMode == AccessMode.APPS) AllowlistPolicy(allowedPackages) else PolicyStore.DEFAULT
        validUntilLabel = KeyValueStore.mmkv?.decodeString("valid_until_label", "")
            ?: KeyValueStore.prefs?.getString("valid_until_label", "")
            ?: ""
        userIconUrl = KeyValueStore.mmkv?.decodeString("user_icon_url", "")
            ?: KeyValueStore.prefs?.getString("user_icon_url", "")
            ?: ""
        timerStopReason = TimerStopReason.NONE
        firedWarnings.clear()
        // Only an ACTIVE or PENDING session with time left is restored. Anything else, including
        // ACTIVE with 0 remaining, starts IDLE.
        session = when {
            sessionState == ActiveState.ACTIVE && remaining > 0 -> PolicySession(sessionState, total, remaining, userName)
            sessionState == ActiveState.PENDING && remaining > 0 -> PolicySession(sessionState, total, remaining, userName)
            else -> PolicySession()
        }
        // Reconciles the two flags: a started record restored as PENDING is activated through
        // activateIfPending, and a restored ACTIVE session marks its record as started.
        if (recordStarted && session.state == ActiveState.PENDING && session.remainingSeconds > 0) {
            session = session.activateIfPending()
        } else if (!recordStarted && session.state == ActiveState.ACTIVE) {
            recordStarted = true
        }
        // timeUpAtElapsed isn't persisted and stays 0 until the next applied config calls
        // updateDeadline. Setting lastSyncElapsed to now delays the first heartbeat by 30 s.
        lastSyncElapsed = SystemClock.elapsedRealtime()
        // The phase always restarts as ENFORCING, so an override does not carry over a restart.
        mode = GuardPhase.ENFORCING
    }

    /** Restores the cached cloud identity (member roster + active member). */
    private fun loadCloudIdentity() {
        var identity: CloudIdentity? = null
        if (KeyValueStore.ready) {
            val raw = KeyValueStore.mmkv?.decodeString(KEY_CLOUD_IDENTITY_V1, null)
                ?: KeyValueStore.prefs?.getString(KEY_CLOUD_IDENTITY_V1, null)
            if (raw != null) {
                if (!raw.isBlank()) {
                    identity = runCatching {
                        val obj = JSONObject(raw)
                        // A missing, null or non-positive activeMemberId becomes null.
                        val activeId = if (obj.isNull("activeMemberId")) null else obj.optLong("activeMemberId", 0L)
                            .takeIf { it > 0 }
                        // A missing members array, a non-object entry or a non-positive memberId
                        // discards the whole cache rather than keeping a partial roster.
                        val arr = obj.optJSONArray("members") ?: return@runCatching null
                        val members = ArrayList<CloudMember>(arr.length())
                        for (i in 0 until arr.length()) {
                            val m = arr.optJSONObject(i) ?: return@runCatching null
                            val memberId = m.optLong("memberId", 0L).takeIf { it > 0 } ?: return@runCatching null
                            // isChild stays null when it is absent or JSON null, so "unknown"
                            // remains distinct from false.
                            val isChild = if (m.has("isChild") && !m.isNull("isChild")) m.optBoolean("isChild") else null
                            members.add(
                                CloudMember(
                                    memberId,
                                    m.optString("name", ""),
                                    m.optString("avatarUrl", ""),
                                    isChild
                                )
                            )
                        }
                        CloudIdentity(
                            activeId,
                            obj.optString("activeMemberName", ""),
                            obj.optString("activeMemberIcon", ""),
                            members
                        )
                    }.getOrNull()
                }
                // Logs when a stored value yields no identity, including a blank one.
                if (identity == null) {
                    Log.w("CloudIdentityStore", "cloud identity cache is unreadable; starting without a cached member")
                }
            }
        }
        // A missing or unreadable cache leaves the in-memory identity fields unchanged.
        if (identity == null) return
        cloudActiveMemberId = identity.activeMemberId
        cloudActiveName = identity.activeName
        cloudActiveIcon = identity.activeIcon
        cloudRoster = identity.members
    }

    /**
     * Writes every session field that loadPersistedSession reads, except the bound flag, which
     * markBound and unbind write themselves.
     */
    fun persistSession() {
        if (!KeyValueStore.ready) return
        KeyValueStore.putString("session_state", session.state.name)
        KeyValueStore.putLong(session.totalSeconds, "total_seconds")
        KeyValueStore.putLong(session.remainingSeconds, "remaining_seconds")
        KeyValueStore.putString("user_name", session.userName)
        KeyValueStore.putInt(recordId, "record_id")
        KeyValueStore.putBoolean("record_started", recordStarted)
        KeyValueStore.putString("access_mode", accessMode.name)
        val packages = allowedPackages
        val mmkv = KeyValueStore.mmkv
        if (mmkv != null) {
            // An mmkv write failure is only logged, and the other fields are still written.
            if (!mmkv.encode("allowed_packages", packages)) {
                Log.w("TvStore", "encode failed: " + "allowed_packages")
            }
        } else {
            KeyValueStore.prefs?.edit()?.putStringSet("allowed_packages", packages)?.apply()
        }
        KeyValueStore.putString("valid_until_label", validUntilLabel)
        KeyValueStore.putString("user_icon_url", userIconUrl)
    }

    // ── helper ──
    @Suppress("UNCHECKED_CAST")
    private fun currentRoster(): Set<String> = remotePolicy?.rules?.studyPackages as Set<String>? ?: emptySet()

    /**
     * Builds the published snapshot from TvPolicy's fields; every field the cloud policy does
     * not own keeps the snapshot's default. A non-empty study roster makes study mode available.
     */
    private fun tvUiState(
        policyReady: Boolean = false,
        sessionState: ActiveState = ActiveState.IDLE,
        mode: GuardPhase = GuardPhase.ENFORCING,
        isDeviceBlocking: Boolean = false,
        studyRequested: Boolean = false,
        primaryPackages: Set<String> = emptySet(),
        timerTotalSeconds: Long = 0L,
        timerStoredSeconds: Long = 0L,
        timerRemainingSeconds: Long = 0L,
        canManageTimerLocally: Boolean = false,
        userName: String = "",
        pinConfigured: Boolean = false,
        bound: Boolean = false,
        pendingBinding: Boolean = false,
        deviceNo: String = "",
        accessMode: AccessMode = AccessMode.SCREEN,
        allowedPackages: Set<String> = emptySet(),
        validUntilLabel: String = "",
        userIconUrl: String = "",
        cloudActiveMemberId: Long? = null,
        cloudActiveName: String = "",
        cloudActiveIcon: String = "",
        cloudRoster: List<CloudMember> = emptyList(),
        timerStopReason: TimerStopReason = TimerStopReason.NONE,
    ): PolicyUiState = PolicyUiState(
        policyReady, DataSource.CLOUD, null, sessionState, mode, ActivationMode.MANUAL, RouteMode.HOSTED, 0L,
        isDeviceBlocking, studyRequested, primaryPackages, emptySet<String>(), 10, 5, true, true, null, true, false, false,
        0L, 0, "", "", emptyList<String>(), null, "", "", "", null, null, false,
        timerTotalSeconds, timerStoredSeconds, timerRemainingSeconds, false, userName, pinConfigured, bound,
        pendingBinding, deviceNo, false, accessMode, allowedPackages, emptySet<String>(), validUntilLabel, userIconUrl,
        cloudActiveMemberId, cloudActiveName, cloudActiveIcon, cloudRoster, timerStopReason, false, false,
        0L, 0L, 0L, 0L, 0L, false, "", 0L, 0L, 0, 0, "", "", 0L, 0L, 0L, 0L, false, 0L, 0L, 0,
    )

    /**
     * The deadline is now plus the window seconds times 1000, and a null or non-positive window
     * clears it. For example, a 600 s window at elapsed 1 000 000 ms gives 1 600 000.
     */
    private fun updateDeadline(cfg: PolicyConfig) {
        val seconds = cfg.validWindowSeconds
        timeUpAtElapsed = if (seconds != null && seconds > 0) SystemClock.elapsedRealtime() + seconds * 1000 else 0L
    }
}
