/*
 * Builds a list of this device's launchable apps, each with the MD5 of its 144-size icon PNG. The
 * list is uploaded only when its SHA-256 fingerprint differs from the last successful upload. The
 * code then asks the server which icon hashes it lacks and sends those PNGs as Base64.
 * scheduleSync launches syncInventory on an IO scope, and uploadMutex lets only one run at a time
 * touch the preferences and retry state. Any failure or missing icon calls scheduleRetry, which
 * calls scheduleSync again with force after a growing delay; full success resets retryCount and
 * cancels that pending job.
 */
package app.policy4

import android.content.Context
import android.os.Process
import android.util.Base64
import android.util.Log
import androidx.core.content.edit
import app.policy.TvPolicy
import app.policy2.InstalledApp
import app.policy2.LaunchableApps
import app.policy3.GuardState
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Reports this device's launchable app list (with content MD5 per icon) to the server once the
 * device is bound.
 */
object PolicyInventory {
    private const val TAG = "PolicyInventory"

    /**
     * Must be set before any sync runs; while it is null, syncInventory returns without doing
     * anything.
     */
    @Volatile var appContext: Context? = null
    @Volatile private var syncJob: Job? = null
    @Volatile private var iconJob: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val uploadMutex = Mutex()
    /**
     * Set while a launched sync is active. A second non-forced call then returns instead of
     * queuing, while forced retries go on and wait on uploadMutex.
     */
    private val running = AtomicBoolean(false)

    fun scheduleSync(reason: String, force: Boolean = false) {
        if (!PolicyManager.isEnabled()) return
        val state = TvPolicy.stateFlow.value
        if (!state.bound) return
        // A running sync is left to finish: a non-forced job would only return after cancelling it.
        if (!force && running.get()) return
        // Only the newest launched job is kept; cancelling the previous one stops it at its next
        // suspension point, such as the mutex wait or a delay.
        syncJob?.cancel()
        syncJob = scope.launch {
            if (!running.compareAndSet(false, true)) {
                if (!force) return@launch
            }
            try {
                syncInventory(reason)
            } finally {
                running.set(false)
            }
        }
    }

    suspend fun syncInventory(reason: String) {
        uploadMutex.withLock {
            // Guards are checked again under the lock because state can change between scheduling
            // and running.
            val ctx = appContext ?: return
            if (!PolicyManager.isEnabled()) return
            val s = TvPolicy.stateFlow.value
            if (!s.bound || s.deviceNo.isNullOrBlank()) return
            val inventory = buildInventory(ctx)
            if (inventory.apps.isEmpty()) {
                // Never wipe the cloud list because of an empty scan; keep the last upload.
                Log.w(TAG, "no launchable apps found; keeping the previous cloud list")
                return
            }
            val fingerprint = fingerprintInventory(inventory)
            val prefs = ctx.getSharedPreferences("policy_inventory", Context.MODE_PRIVATE)
            // The empty default never equals a SHA-256 hex string, so the first run on a device
            // always uploads the list.
            val lastFp = prefs.getString("uploaded_fingerprint", "") ?: ""
            val appPayload = inventory.apps.map { app ->
                PolicyAppUpload(
                    packageName = app.packageName,
                    appName = app.label,
                    appIcon = inventory.hashes[app.packageName],
                )
            }

            // A matching fingerprint skips only the list upload; the icon check below still runs,
            // which is how retries finish icons.
            if (fingerprint == lastFp) {
                Log.i(TAG, "inventory unchanged ($reason); checking icons")
            } else {
                Log.i(TAG, "uploading ${appPayload.size} apps ($reason)")
                val resp = ProtectionRepository.reportInstalledApps(s.deviceNo, appPayload)
                if (resp.exceptionOrNull() != null) {
                    Log.w(TAG, "app list upload failed", resp.exceptionOrNull())
                    scheduleRetry()
                    return
                }
                // The fingerprint is stored only after a successful upload, so a failed upload
                // sends the list again on retry.
                prefs.edit { putString("uploaded_fingerprint", fingerprint) }
            }

            // Apps sharing one icon give a single entry, e.g. two packages with hash ab12 yield
            // [ab12].
            val allUploadedHashes = appPayload.mapNotNull { it.appIcon }.distinct()
            if (allUploadedHashes.isEmpty()) {
                prefs.edit { putBoolean("pending_icons", true) }
                scheduleRetry()
                return
            }

            val checkResp = ProtectionRepository.pushUsageBatch(allUploadedHashes)
            if (checkResp.exceptionOrNull() != null) {
                Log.w(TAG, "icon check failed", checkResp.exceptionOrNull())
                prefs.edit { putBoolean("pending_icons", true) }
                scheduleRetry()
                return
            }

            // A successful response with no body counts as nothing missing.
            val missingHashes = checkResp.getOrNull().orEmpty()
            // True when some app's icon could not be rendered during the scan, which stores an
            // empty hash for it.
            val hasUnresolved = appPayload.any { it.appIcon.isNullOrEmpty() }
            if (missingHashes.isEmpty()) {
                if (!hasUnresolved) {
                    Log.i(TAG, "icons complete (${allUploadedHashes.size})")
                    prefs.edit { putBoolean("pending_icons", false) }
                    retryCount = 0
                    iconJob?.cancel()
                    iconJob = null
                } else {
                    prefs.edit { putBoolean("pending_icons", true) }
                    Log.w(TAG, "some apps still have no icon hash; retry")
                    scheduleRetry()
                }
                return
            }

            prefs.edit { putBoolean("pending_icons", true) }
            Log.i(TAG, "icons missing=${missingHashes.size} (of ${allUploadedHashes.size})")
            var uploaded = 0
            var anyFailed = false
            // Icon rendering and encoding run at background priority; finally restores the old
            // priority even on cancellation or an exception.
            val oldPrio = Process.getThreadPriority(Process.myTid())
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            try {
                for (hash in missingHashes) {
                    // The first app with a matching hash supplies the icon; a hash that matches no
                    // scanned app is skipped.
                    val pkg = inventory.apps.firstOrNull { inventory.hashes[it.packageName] == hash }
                        ?.packageName ?: continue
                    // bytes holds only icons rendered in this scan, so packages served from the
                    // hash cache are rendered again here.
                    val png = inventory.bytes[hash] ?: LaunchableApps.loadAppIconPng(ctx, pkg, 144)
                    if (png == null) {
                        anyFailed = true
                        continue
                    }
                    val b64 = Base64.encodeToString(png, Base64.NO_WRAP)
                    val up = ProtectionRepository.sendPasswordSync(hash, b64)
                    if (up.exceptionOrNull() != null) {
                        anyFailed = true
                        Log.w(TAG, "icon upload failed: $pkg", up.exceptionOrNull())
                    }
                    // Counts attempts, failed ones included, so the 200 ms pause follows the 16th,
                    // 32nd and later attempts.
                    uploaded++
                    // Pause briefly every 16 uploads. The pause may resume on another pool
                    // thread, so this one leaves at its old priority and that one takes background.
                    if (uploaded % 16 == 0) {
                        Process.setThreadPriority(oldPrio)
                        delay(200L)
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    }
                }
                Log.i(TAG, "icons uploaded: $uploaded, failed=$anyFailed")
            } finally {
                Process.setThreadPriority(oldPrio)
            }
            // pending_icons stays true while any upload or render failed.
            prefs.edit { putBoolean("pending_icons", anyFailed || hasUnresolved) }
            if (!anyFailed && !hasUnresolved) {
                retryCount = 0
                iconJob?.cancel()
                iconJob = null
            } else {
                scheduleRetry()
            }
        }
    }

    private fun fingerprintInventory(inventory: Scanned): String {
        // App names are not part of the fingerprint, so a name change alone does not trigger a
        // list upload; e.g. "com.a=ab12\ncom.b=" for two apps, the second without an icon.
        val raw = inventory.apps.joinToString("\n") { "${it.packageName}=${inventory.hashes[it.packageName].orEmpty()}" }
        val d = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
        return d.joinToString("") { b -> "%02x".format(b) }
    }

    private fun launchableApps(ctx: Context): List<InstalledApp> {
        val home = GuardState.getHomeApps()?.keys.orEmpty()
        @Suppress("UNCHECKED_CAST")
        return LaunchableApps.getLaunchableApps(ctx, home) as List<InstalledApp>
    }

    private fun buildInventory(ctx: Context): Scanned {
        val apps = launchableApps(ctx)
        val prefs = ctx.getSharedPreferences("policy_inventory", Context.MODE_PRIVATE)
        // Cached icon hash per package, stored as "<update stamp>|<md5>".
        val icons = HashMap<String, Pair<String, String>>()
        // Unreadable JSON is dropped by runCatching, leaving an empty cache that this scan
        // rebuilds.
        prefs.getString("icons", null)?.let { json ->
            runCatching {
                val o = JSONObject(json)
                for (pkg in o.keys()) {
                    val s = o.optString(pkg, "")
                    val bar = s.indexOf('|')
                    // bar > 0 needs a non-empty stamp before the bar; entries without one are
                    // ignored.
                    if (bar > 0) icons[pkg] = s.substring(0, bar) to s.substring(bar + 1)
                }
            }
        }

        val hashes = mutableMapOf<String, String>()
        val bytes = HashMap<String, ByteArray>()
        for (app in apps) {
            val stamp = app.updatedAt.toString()
            val cached = icons[app.packageName]
            // Example: cached "1700|abcd" with updatedAt 1700 reuses abcd without loading the PNG;
            // any other stamp renders the icon again.
            if (cached != null && cached.first == stamp) {
                hashes[app.packageName] = cached.second
                continue
            }
            val png = LaunchableApps.loadAppIconPng(ctx, app.packageName, 144) ?: run {
                // An empty hash is recorded and the cache entry is removed, so the next scan tries
                // to render it again.
                hashes[app.packageName] = ""
                icons.remove(app.packageName)
                continue
            }
            val md5 = MessageDigest.getInstance("MD5").digest(png)
            val md5Hex = md5.joinToString("") { b -> "%02x".format(b) }
            hashes[app.packageName] = md5Hex
            bytes[md5Hex] = png
            icons[app.packageName] = stamp to md5Hex
        }
        val o = JSONObject()
        icons.forEach { (pkg, pair) -> o.put(pkg, "${pair.first}|${pair.second}") }
        // The cache is rewritten after every scan; entries for packages not in this scan are
        // carried over unchanged.
        prefs.edit { putString("icons", o.toString()) }
        return Scanned(apps, hashes, bytes)
    }

    /**
     * Number of retries scheduled since the last full success; it picks the backoff step.
     */
    private var retryCount = 0

    private fun scheduleRetry() {
        iconJob?.cancel()
        // Exponential backoff from 15 s, capped at 5 minutes.
        val delayMs = (15_000L shl retryCount.coerceAtMost(4)).coerceAtMost(300_000L)
        retryCount++
        iconJob = scope.launch {
            delay(delayMs)
            // force lets the retry run even while the running flag is set.
            scheduleSync("icon retry $retryCount", force = true)
        }
    }
}
