package status

import protection.LabelEntry
import protection.OwnerAccounts
import protection.OwnerLevel
import protection.OwnerSnapshot
import app.orchard.tv.owner.OwnerAdminReceiver
import app.compose.lambdas.DeviceHelper
import app.settings.AppSettings
import wallpaper.AerialQuality
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.LocaleList
import android.os.StatFs
import android.os.SystemClock
import android.os.UserManager
import android.provider.Settings
import android.util.Log
import android.view.Display
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import `j$`.util.stream.IntStream
import org.json.JSONObject

object OwnerStatus {

    fun adminComponent(context: Context): ComponentName =
        ComponentName(context, OwnerAdminReceiver::class.java)

    fun ownerLevel(context: Context): OwnerLevel {
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        return when {
            dpm.isDeviceOwnerApp(context.packageName) -> OwnerLevel.DEVICE_OWNER
            dpm.isProfileOwnerApp(context.packageName) -> OwnerLevel.PROFILE_OWNER
            dpm.isAdminActive(adminComponent(context)) -> OwnerLevel.ADMIN
            else -> OwnerLevel.NONE
        }
    }

    @JvmStatic
    fun loadSnapshot(context: Context): OwnerSnapshot {
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = adminComponent(context)
        val level = ownerLevel(context)
        val ownAccounts = OwnerAccounts.getAccounts(context)
        val otherEntries = runCatching {
            val pkg = context.packageName
            AccountManager.get(context).accounts.map { account ->
                val own = account.type == pkg
                val label = if (own) {
                    context.applicationInfo.loadLabel(context.packageManager).toString()
                } else {
                    OwnerAccounts.accountTypeLabel(context, account.type)
                }
                LabelEntry(label, account.type, own)
            }.sortedWith(compareBy<LabelEntry> { it.label }.thenBy { it.type })
        }
        val others = otherEntries.getOrNull().orEmpty().filterNot { it.isOwn }
        val otherActive = dpm.activeAdmins.orEmpty().filter { it != admin }
        val uninstallBlocked = when (level) {
            OwnerLevel.DEVICE_OWNER, OwnerLevel.PROFILE_OWNER ->
                dpm.isUninstallBlocked(admin, context.packageName)
            else -> false
        }
        return OwnerSnapshot(
            level = level,
            ownAccountCount = ownAccounts.getOrNull()?.size ?: 0,
            canReadAccounts = ownAccounts.isSuccess,
            otherAccounts = others,
            canReadOtherAccounts = otherEntries.isSuccess,
            canEnumerateAllAccounts =
                Build.VERSION.SDK_INT < 26 || context.applicationInfo.targetSdkVersion < 26,
            otherActiveAdmins = otherActive,
            uninstallBlocked = uninstallBlocked,
            isDefaultHome = isHomeAppDefault(context),
            accountSuspended =
                context.getSharedPreferences("aerial_revival", Context.MODE_PRIVATE)
                    .getBoolean("account_suspended", false),
        )
    }

    /** Uninstall protection is on while this launcher holds any owner level. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = ownerLevel(context) != OwnerLevel.NONE

    // True when the device declares telephony but no telephony provider can be reached.
    fun isTelephonyProviderMissing(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        ) {
            return false
        }
        val client = try {
            context.contentResolver
                .acquireContentProviderClient(Uri.parse("content://telephony/carriers"))
        } catch (e: Throwable) {
            Log.w(TAG, "telephony provider check failed; assuming removal works", e)
            return false
        }
        if (client == null) {
            Log.w(TAG, "telephony feature declared but no telephony provider exists")
            return true
        }
        client.close()
        return false
    }

    fun isHomeAppDefault(context: Context): Boolean {
        val home = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addCategory(Intent.CATEGORY_DEFAULT)
        val resolved = context.packageManager.resolveActivity(
            home,
            PackageManager.MATCH_DEFAULT_ONLY,
        )
        @Suppress("DEPRECATION")
        return resolved?.activityInfo?.packageName == context.packageName
    }

    @SuppressLint("NewApi") // SDK 24+ availability is checked at runtime below.
    fun clearOwner(context: Context) {
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = adminComponent(context)
        val pkg = context.packageName
        val levelBefore = ownerLevel(context)
        val adminActive = dpm.isAdminActive(admin)
        Log.i(TAG, "clearOwner start: level=$levelBefore adminActive=$adminActive")
        if (levelBefore == OwnerLevel.NONE) {
            return
        }
        val failures = mutableListOf<Throwable>()

        if (levelBefore == OwnerLevel.DEVICE_OWNER
            || levelBefore == OwnerLevel.PROFILE_OWNER
        ) {
            runCatching {
                if (dpm.isUninstallBlocked(admin, pkg)) {
                    dpm.setUninstallBlocked(admin, pkg, false)
                    Log.i(TAG, "uninstall blocking lifted")
                }
            }.onFailure {
                failures += it
                Log.e(TAG, "failed to lift uninstall blocking", it)
            }
        }

        if (dpm.isAdminActive(admin)) {
            clearUserRestriction(dpm, admin, UserManager.DISALLOW_SAFE_BOOT, failures)
            clearUserRestriction(dpm, admin, UserManager.DISALLOW_ADD_USER, failures)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clearUserRestriction(dpm, admin, UserManager.DISALLOW_USER_SWITCH, failures)
                clearUserRestriction(dpm, admin, UserManager.DISALLOW_DEBUGGING_FEATURES, failures)
                clearUserRestriction(dpm, admin, UserManager.DISALLOW_CONFIG_DATE_TIME, failures)
                clearUserRestriction(dpm, admin, UserManager.DISALLOW_INSTALL_APPS, failures)
            }
        }

        if (dpm.isDeviceOwnerApp(pkg)) {
            runCatching { dpm.clearDeviceOwnerApp(pkg) }
                .onSuccess { Log.i(TAG, "device owner cleared") }
                .onFailure {
                    failures += it
                    Log.e(TAG, "clearDeviceOwnerApp failed", it)
                }
        }
        if (dpm.isProfileOwnerApp(pkg)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                runCatching { dpm.clearProfileOwner(admin) }
                    .onSuccess { Log.i(TAG, "profile owner cleared") }
                    .onFailure {
                        failures += it
                        Log.e(TAG, "clearProfileOwner failed", it)
                    }
            } else {
                val unsupported =
                    IllegalStateException("Clearing a profile owner requires Android 7.0 or newer")
                failures += unsupported
                Log.e(TAG, "profile owner cannot be cleared", unsupported)
            }
        }
        if (dpm.isAdminActive(admin)) {
            runCatching {
                dpm.removeActiveAdmin(admin)
                if (dpm.isAdminActive(admin)) {
                    Log.w(TAG, "device admin still active; owners keep their admin role")
                } else {
                    Log.i(TAG, "device admin removed")
                }
            }.onFailure {
                failures += it
                Log.e(TAG, "removeActiveAdmin failed", it)
            }
        }

        val levelAfter = ownerLevel(context)
        Log.i(TAG, "clearOwner end: level=$levelAfter failures=${failures.size}")
        if (levelAfter != OwnerLevel.NONE) {
            throw IllegalStateException("Super control is still active: $levelAfter")
                .apply { failures.forEach(this::addSuppressed) }
        }
    }

    fun clearUserRestriction(
        dpm: DevicePolicyManager,
        admin: ComponentName,
        restriction: String,
        failures: MutableList<Throwable>,
    ) {
        runCatching { dpm.clearUserRestriction(admin, restriction) }
            .onSuccess { Log.i(TAG, "cleared user restriction $restriction") }
            .onFailure {
                failures += it
                Log.e(TAG, "failed to clear user restriction $restriction", it)
            }
    }

    fun setHintLocales(attribute: EditorInfo, hintLocales: R0.b_2) {
        if (hintLocales == R0.b_2.k) {
            attribute.hintLocales = null
        } else {
            val locales = hintLocales.i.map { it.a }
            attribute.hintLocales = LocaleList(*locales.toTypedArray())
        }
    }

    fun setTextLocales(textPaint: S0.f_2, locales: R0.b_2) {
        val platformLocales = locales.i.map { it.a }
        textPaint.textLocales = LocaleList(*platformLocales.toTypedArray())
    }

    val CharSequence.codePointStream: IntStream
        get() = m1.b_2.c(this)

    val CharSequence.charStream: IntStream
        get() = m1.b_2.b(this)

    private const val TAG = "OwnerStatus"

    val NotificationManager.notificationsEnabled: Boolean
        get() = areNotificationsEnabled()

    fun codecCapabilitiesFor(
        mime: String,
        codecs: List<MediaCodecInfo>,
    ): List<MediaCodecInfo.CodecCapabilities> = buildList {
        for (codec in codecs) {
            if (codec.supportedTypes.any { it.equals(mime, ignoreCase = true) }) {
                val capabilities = codec.runCatching { getCapabilitiesForType(mime) }.getOrNull()
                if (capabilities != null) add(capabilities)
            }
        }
    }

    fun chooseDisplayMode(context: Context, avoidDolbyVision: Boolean): AerialQuality {
        if (avoidDolbyVision && needsHdrFallback(context)) {
            return chooseHdrDisplayMode(context)
        }
        return clampDisplayMode(context, (AppSettings.getAerialQuality() ?: AerialQuality.Auto))
    }

    fun chooseHdrDisplayMode(context: Context): AerialQuality {
        val resolved = clampDisplayMode(context, (AppSettings.getAerialQuality() ?: AerialQuality.Auto))
        return if (resolved == AerialQuality.DolbyVision) AerialQuality.Uhd else resolved
    }

    fun clampDisplayMode(context: Context, chosen: AerialQuality): AerialQuality {
        val supported = supportedQualities(context)
        if (chosen != AerialQuality.Auto && chosen in supported) return chosen
        return arrayOf(AerialQuality.DolbyVision, AerialQuality.Uhd).firstOrNull { mode ->
            mode in supported && (chosen == AerialQuality.Auto || mode.ordinal < chosen.ordinal)
        } ?: AerialQuality.Hd
    }

    fun needsHdrFallback(context: Context): Boolean =
        (AppSettings.getAerialQuality() ?: AerialQuality.Auto) != AerialQuality.DolbyVision ||
            AerialQuality.DolbyVision !in supportedQualities(context)

    @JvmStatic
    fun supportedQualities(context: Context): Set<AerialQuality> {
        supportedModes?.let { return it }
        val modes = linkedSetOf(AerialQuality.Hd)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val codecs = runCatching {
                MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filterNot { it.isEncoder }
            }.getOrElse { emptyList() }

            val hasUhd = codecCapabilitiesFor(MediaFormat.MIMETYPE_VIDEO_HEVC, codecs).any {
                runCatching {
                    it.videoCapabilities.areSizeAndRateSupported(3840, 2160, 30.0)
                }.getOrElse { false }
            }
            if (hasUhd) modes.add(AerialQuality.Uhd)

            // Profile and level are MediaCodecInfo.CodecProfileLevel Dolby Vision flag values.
            val hasProfile5 = codecCapabilitiesFor(MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION, codecs).any {
                it.profileLevels.any { level ->
                    level.profile == 32 && level.level >= 64
                }
            }
            val hdrDevice = runCatching {
                val display = (D0.c_2.t(context, WindowManager::class.java) as WindowManager?)?.defaultDisplay
                display?.hdrCapabilities?.supportedHdrTypes
                    ?.contains(Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) == true
            }.getOrElse { false }
            if (hasUhd && hasProfile5 && hdrDevice) modes.add(AerialQuality.DolbyVision)
        }
        supportedModes = modes
        return modes
    }

    @Volatile
    var supportedModes: LinkedHashSet<AerialQuality>? = null

    // Puts the value, or JSONObject.NULL when it is missing.
    fun JSONObject.putNullableBoolean(key: String, value: Boolean?): JSONObject =
        put(key, value ?: JSONObject.NULL)

    // Collects setup state, device, memory, storage and app details as JSON.
    fun buildDiagnosticsJson(context: Context): JSONObject {
        val setup = DeviceHelper.collectSetupState(context)
        val overlayOn = setup.overlay
        val usage = setup.usageAccess
        val revivalConfigured = setup.revival
        val guardRunning = setup.guardRunning
        val missingChecks = listOf(
            setup.homeDefault == false,
            !guardRunning,
            false,
            revivalConfigured == false,
            usage == false,
            overlayOn == false,
        )
        val setupMissing = missingChecks.count { it }
        val setupUnknown = listOf(setup.homeDefault, revivalConfigured, usage, overlayOn).count { it == null }
        val setupComplete = setupMissing == 0 && setupUnknown == 0
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val mi = ActivityManager.MemoryInfo()
        if (am != null) {
            runCatching { am.getMemoryInfo(mi) }
        }
        val pssKb = runCatching {
            am?.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))?.getOrNull(0)?.totalPss
        }.getOrNull()
        val heap = Runtime.getRuntime()
        val dataDirectory = Environment.getDataDirectory()
        val st = runCatching { StatFs(dataDirectory.absolutePath) }.getOrNull()
        val total = if (st != null) st.blockCountLong * st.blockSizeLong else 0L
        val avail = if (st != null) st.availableBlocksLong * st.blockSizeLong else 0L
        val lowRam = runCatching { am != null && am.isLowRamDevice }.getOrDefault(false)

        return JSONObject()
            .put(
                "status",
                JSONObject()
                    .put("healthy", setup.healthy)
                    .put("issues", setup.issues)
                    .put("setupComplete", setupComplete)
                    .put("setupMissing", setupMissing)
                    .put("setupUnknown", setupUnknown)
                    .put("homeReady", setup.isDefaultHome)
                    .put("guardRunning", guardRunning)
                    .put("accessibilityOn", setup.accessibilityOn)
                    .put("guardListed", setup.guardListed)
                    .put("selfHeal", setup.selfHeal)
                    .put("selfHealApplicable", false)
                    .putNullableBoolean("homeDefault", setup.homeDefault)
                    .putNullableBoolean("revival", revivalConfigured)
                    .putNullableBoolean("usageAccess", usage)
                    .putNullableBoolean("overlay", overlayOn),
            )
            .put(
                "system",
                JSONObject()
                    .put(
                        "manufacturer",
                        Build.MANUFACTURER.orEmpty(),
                    )
                    .put("model", Build.MODEL.orEmpty())
                    .put("android", Build.VERSION.RELEASE.orEmpty())
                    .put("sdk", Build.VERSION.SDK_INT)
                    .put(
                        "securityPatch",
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ""
                        else Build.VERSION.SECURITY_PATCH.orEmpty(),
                    )
                    .putNullableBoolean(
                        "adbEnabled",
                        runCatching {
                            Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
                        }.getOrNull(),
                    )
                    .put("kernel", System.getProperty("os.version").orEmpty())
                    .put("abi", Build.SUPPORTED_ABIS.getOrNull(0).orEmpty())
                    .put("cores", heap.availableProcessors())
                    .put("uptimeSeconds", SystemClock.elapsedRealtime() / 1000)
                    .put("lowRamDevice", lowRam),
            )
            .put(
                "memory",
                JSONObject()
                    .put("totalBytes", mi.totalMem.coerceAtLeast(0L))
                    .put("availBytes", mi.availMem.coerceIn(0L, mi.totalMem.coerceAtLeast(0L)))
                    .put(
                        "usedBytes",
                        (mi.totalMem - mi.availMem).coerceIn(0L, mi.totalMem.coerceAtLeast(0L)),
                    )
                    .put("thresholdBytes", mi.threshold.coerceAtLeast(0L))
                    .put("lowMemory", mi.lowMemory)
                    .put("appPssBytes", (pssKb?.toLong() ?: 0L) * 1024)
                    .put("heapUsedBytes", (heap.totalMemory() - heap.freeMemory()).coerceAtLeast(0L))
                    .put("heapMaxBytes", heap.maxMemory().coerceAtLeast(0L)),
            )
            .put("storage", JSONObject().put("totalBytes", total).put("availBytes", avail))
            .put(
                "app",
                JSONObject()
                    .put("versionName", "2.22.005")
                    .put("versionCode", 174005L)
                    .put(
                        "processUptimeSeconds",
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) null
                        else (
                                SystemClock.elapsedRealtime() -
                                    android.os.Process.getStartElapsedRealtime()
                                ).coerceAtLeast(0L) / 1000,
                    ),
            )
            .put("assistant", JSONObject().put("applicable", false))
    }
}
