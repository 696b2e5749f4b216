/*
 * Gathers small device and platform helpers for a television-oriented app: permission checks and
 * grants, audio output routing, text drawing, and several cascades that read the backlight level
 * or decide a render scale. Most methods are thin wrappers over Android calls, gated by SDK level
 * where an API only exists on newer releases. The object shares three mutable fields: a backlight
 * override read by the backlight cascade, and a cached render scale with a note on how it was
 * chosen. The scale is computed on first call to uhdScale and then reused, so later preference
 * changes are not seen until the cache is cleared.
 */
package app.compose.lambdas

import protection.OwnerLevel
import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.hardware.display.DisplayManager
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.text.TextPaint
import android.util.Log
import android.view.ActionMode
import android.view.Display
import android.view.Surface
import android.view.View
import app.orchard.tv.guard.GuardForegroundService
import app.orchard.tv.guard.HomeGuardService
import app.orchard.tv.guard.RevivalListener
import audio.ClickDispatcher
import codec.EncodingRates
import androidx.core.content.ContextCompat
import app.flow.BacklightReader
import device.DeviceInfo
import app.policy3.GuardHealth
import app.policy3.GuardState
import media.Checks
import media.MediaMath
import navigation.NavigationProbe
import navmode.NavigationInfo
import navmode.NavigationKind
import status.OwnerStatus
import picture.TclBacklight
import playback.AudioDeviceListener
import playback.AudioOutputState
import playback.TrackConfig
import sound.AudioServices
import support.AccessibilityBrightness
import support.BacklightController
import support.BacklightSupport
import app.diagnostics.Logger
import support.PrivilegedBrightness
import app.diagnostics.VendorBacklight
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode

/**
 * All members are reached through this single object, so vendorBacklightPercent, uhdStatusNote and
 * cachedUhdScale are process-wide state shared by every caller.
 */
object DeviceHelper {

    /** A backlight percentage that takes the place of the vendor reading when set. */
    @JvmField
    var vendorBacklightPercent: Int? = null

    fun shouldShowAudioRationale(activity: Activity): Boolean {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Looks the rationale method up on PackageManager by reflection and invokes it on the
     * application's manager; if the lookup, access or invocation fails, it asks the activity
     * instead, so a missing method still yields an answer.
     */
    fun shouldShowAudioRationaleReflective(activity: Activity): Boolean {
        return try {
            PackageManager::class.java
                .getMethod("shouldShowRequestPermissionRationale", String::class.java)
                .invoke(activity.application.packageManager, Manifest.permission.RECORD_AUDIO) as Boolean
        } catch (e: NoSuchMethodException) {
            activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        } catch (e: InvocationTargetException) {
            activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        } catch (e: IllegalAccessException) {
            activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        }
    }

    fun shouldShowAudioRationaleLegacy(activity: Activity): Boolean {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
    }

    fun startTextActionMode(view: View, callback: ActionMode.Callback): ActionMode? {
        return view.startActionMode(callback, ActionMode.TYPE_FLOATING)
    }

    /** Moves [percent] to the next multiple of five in the direction of [direction], kept within 1..100. */
    fun roundBacklightStep(percent: Int, direction: Int): Int {
        // Picks the strictly next multiple of five: up from 37 gives 7+1=8, i.e. 40, and down
        // gives (41/5)-1=7, i.e. 35. From an exact multiple such as 40 it moves a full step, to 45
        // or 35. Any direction that is not positive counts as down.
        val step = if (direction > 0) percent / 5 + 1 else (percent + 4) / 5 - 1
        // The clamp keeps the result usable: down from 3 gives 0, raised to 1, and up from 100
        // gives 105, lowered to 100.
        return (step * 5).coerceIn(1, 100)
    }

    /** The value of a system property, or null when it cannot be read. */
    fun readSystemProperty(key: String): String? = try {
        // The platform class is reached by reflection; any failure, including a null result
        // failing the String cast, is caught below and turned into null.
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as String
    } catch (ignored: Throwable) {
        null
    }

    fun unregisterDeviceCallback(context: Context, callback: AudioDeviceCallback) {
        AudioServices.getAudioManager(context).unregisterAudioDeviceCallback(callback)
    }

    fun hasPictureBacklight(context: Context): Boolean {
        // A device whose profile says television never reports this setting, even when the Global
        // key exists.
        if (DeviceInfo.getDeviceProfile(context).television) return false
        return Settings.Global.getString(context.contentResolver, "picture_backlight") != null
    }

    fun getActiveNetworkCompat(connectivityManager: ConnectivityManager): Network? =
        if (Build.VERSION.SDK_INT >= 23) {
            connectivityManager.activeNetwork
        } else {
            // Before API 23 there is no activeNetwork, so this takes the transport type of the
            // connected active network and returns the first network of that type; a disconnected
            // or missing network gives null.
            connectivityManager.activeNetworkInfo
                ?.takeIf { it.isConnected }
                ?.type
                ?.let { type ->
                    connectivityManager.allNetworks.firstOrNull { network ->
                        connectivityManager.getNetworkInfo(network)?.type == type
                    }
                }
        }

    fun drawCharSequenceRun(
        canvas: Canvas,
        cs: CharSequence,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint
    ) {
        canvas.drawTextRun(cs, start, end, contextStart, contextEnd, x, y, isRtl, paint)
    }

    fun drawCharArrayRun(
        canvas: Canvas,
        cs: CharArray,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint
    ) {
        canvas.drawTextRun(cs, start, end, contextStart, contextEnd, x, y, isRtl, paint)
    }

    fun getBufferLatencyUs(audioTrack: AudioTrack, format: TrackConfig): Long {
        // Output mode 0 converts the buffer's frames to microseconds at the track's sample rate.
        if (format.outputMode == 0) {
            return MediaMath.framesToMicros(audioTrack.bufferSizeInFrames.toLong(), format.sampleRate)
        }
        val frames = audioTrack.bufferSizeInFrames.toLong()
        // For other output modes the duration uses the encoding's rate from EncodingRates instead
        // of the sample rate; the state check fails when maxRate returns that particular value, so
        // the division below never sees it.
        val rate = EncodingRates.maxRate(format.encoding)
        Checks.checkState(rate != -2147483647)
        // Microseconds are frames times 1,000,000 over the rate, rounded down: 4800 frames at
        // 48000 gives 100000.
        return MediaMath.scaleValue(frames, 1000000L, rate.toLong(), RoundingMode.DOWN)
    }

    fun getColorCompat(context: Context, colorRes: Int): Int {
        return context.getColor(colorRes)
    }

    fun getAppOpsService(context: Context): Any? {
        return context.getSystemService(AppOpsManager::class.java)
    }

    fun getSystemServiceByClass(context: Context, serviceClass: Class<*>): Any? {
        return context.getSystemService(serviceClass)
    }

    fun getSystemServiceName(context: Context, serviceClass: Class<*>): String? {
        return context.getSystemServiceName(serviceClass)
    }

    fun ensureNotificationPermission(context: Context): Boolean {
        // Below API 33 there is no notification permission to grant, so the answer is yes.
        if (Build.VERSION.SDK_INT < 33) return true
        if (hasNotificationPermission(context)) return true

        val deviceOwner = OwnerStatus.ownerLevel(context) == OwnerLevel.DEVICE_OWNER
        // Only a device owner may grant itself a runtime permission, so any other owner level
        // stops here with false.
        if (!deviceOwner) return false

        val devicePolicyManager = context.getSystemService(DevicePolicyManager::class.java)
        // Any exception, including a null policy manager hitting the non-null assertion, is
        // captured here and reported below rather than thrown.
        val result = runCatching {
            devicePolicyManager!!.setPermissionGrantState(
                OwnerStatus.adminComponent(context),
                context.packageName,
                Manifest.permission.POST_NOTIFICATIONS,
                DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED
            )
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.error("device owner could not grant the notification permission", error)
            return false
        }

        Logger.info("device owner notification grant result=${result.getOrThrow()}")
        // The grant call's return value is only logged; the permission is checked again so the
        // result reflects what the system actually holds.
        return hasNotificationPermission(context)
    }

    fun hasGlyphFor(textPaint: TextPaint, glyph: String): Boolean =
        textPaint.hasGlyph(glyph)

    fun invalidateActionModeRect(mode: ActionMode) {
        mode.invalidateContentRect()
    }

    fun hasSupportedOutputDevice(audioManager: AudioManager, candidateDevice: ClickDispatcher?): Boolean {
        // With no candidate, every current output device is examined; with one, only its wrapped
        // device is, cast to AudioDeviceInfo.
        val devicesToCheck: Array<AudioDeviceInfo> = if (candidateDevice == null) {
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        } else {
            arrayOf(candidateDevice.device as AudioDeviceInfo)
        }

        // Bluetooth outputs; the BLE types exist only on newer releases.
        val supportedTypes = buildSet {
            add(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)
            add(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
            if (Build.VERSION.SDK_INT >= 31) {
                add(AudioDeviceInfo.TYPE_BLE_HEADSET)
                add(AudioDeviceInfo.TYPE_BLE_SPEAKER)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                add(AudioDeviceInfo.TYPE_BLE_BROADCAST)
            }
        }

        // True as soon as any examined device has a Bluetooth type from the set; an empty device
        // list gives false.
        for (device in devicesToCheck) {
            if (supportedTypes.contains(device.type)) return true
        }
        return false
    }

    fun isTclSettingsInstalled(context: Context): Boolean {
        // Counts as installed when the vendor settings package can be found, or failing that when
        // the vendor backlight reader returns a value.
        return runCatching { context.packageManager.getPackageInfo("com.tcl.settings", 0) }.isSuccess ||
            TclBacklight.read(context) != null
    }

    /**
     * The current backlight as a fraction of its range, or null when it cannot be read.
     * [allowPrivileged] lets the privileged and accessibility readers be asked first.
     */
    fun readBacklightFraction(context: Context, allowPrivileged: Boolean): Float? {
        // Tries sources in a fixed order and returns the first that answers, so earlier sources
        // shadow later ones; a blocked device reads as null before anything is asked.
        if (BacklightSupport.isBlocked(context)) return null
        // The controller's value is divided by 10, not 100, so a reading of 5 gives 0.5.
        BacklightController.getBacklight(context)?.let { return it.toInt() / 10f }
        // A remembered last level is returned as it is, with no scaling.
        BacklightSupport.lastLevel()?.let { return it.toFloat() }
        if (BacklightReader.getLocked(context) != null) {
            // When a locked value exists and the fallback flag is set, reading stops with null
            // rather than trying later sources.
            if (BacklightReader.fallback) return null
            BacklightReader.getOverride(context)?.let { return it.toInt() / 100f }
        }
        val contentResolver = context.contentResolver
        if (isTclSettingsInstalled(context)) {
            val percent = BacklightReader.readTcl(context) ?: TclBacklight.read(context)
            if (percent != null) return percent.toInt() / 100f
        }
        if (hasPictureBacklight(context)) {
            // Reading the picture setting is refused without WRITE_SECURE_SETTINGS, giving null
            // rather than falling through to other sources.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SECURE_SETTINGS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            // The alternate Global key wins when it parses as an integer; it is clamped to 0..100,
            // so 140 reads as 1.0.
            Settings.Global.getString(contentResolver, "xiaomi_picture_backlight")
                ?.toIntOrNull()
                ?.let { return it.coerceIn(0, 100) / 100f }
            // Otherwise the picture key is read with 50 as default, giving 0.5 when it is absent.
            return Settings.Global.getInt(contentResolver, "picture_backlight", 50) / 100f
        }
        if (VendorBacklight.isAvailable(context)) {
            // The override field takes precedence over the vendor reader, then a stored preference
            // in 1..100, and finally 50, so this branch always returns a value.
            val percent = vendorBacklightPercent
                ?: VendorBacklight.getBacklight(context)
                ?: context.getSharedPreferences("aerial", Context.MODE_PRIVATE)
                    .getInt("mitv_backlight", -1)
                    .takeIf { it in 1..100 }
                ?: 50
            return percent / 100f
        }
        // The generic brightness path is only reached when neither vendor settings package is
        // found and the device is not from the excluded manufacturer.
        if (runCatching { context.packageManager.getPackageInfo("com.xiaomi.mitv.settings", 0) }.isFailure &&
            !isTclSettingsInstalled(context)
        ) {
            if (runCatching { context.packageManager.getPackageInfo("com.sony.dtv.configsettings", 0) }.isFailure &&
                !Build.MANUFACTURER.equals("Sony", ignoreCase = true)
            ) {
                val vendorPackages = listOf("com.jamdeo.tv.vod", "com.hisense.vidaaassistant")
                // Any of these vendor packages being installed means the backlight cannot be read
                // here, so null is returned.
                if (vendorPackages.any { name ->
                        runCatching { context.packageManager.getPackageInfo(name, 0) }.isSuccess
                    }
                ) {
                    return null
                }
                // The system brightness setting is used only when that settings package is absent,
                // the device is neither excluded nor brightness-locked, and the app may write
                // system settings on API 23 and above.
                if (runCatching { context.packageManager.getPackageInfo("com.stv.globalsetting", 0) }.isFailure &&
                    !BacklightSupport.isExcluded(context) &&
                    !DeviceInfo.getDeviceProfile(context).brightnessLocked &&
                    (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context))
                ) {
                    if (allowPrivileged) {
                        PrivilegedBrightness.readPercent(context)?.let { return it.toInt() / 100f }
                        // When the privileged reader has no value and reports itself unavailable,
                        // the accessibility and system readings are skipped.
                        if (PrivilegedBrightness.unavailable) return null
                    }
                    val percent = if (allowPrivileged) AccessibilityBrightness.read(context) else null
                    // With no accessibility value, system brightness is scaled from 0..255,
                    // defaulting to 128, which gives about 0.502.
                    return percent?.let { it.toInt() / 100f }
                        ?: Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f
                }
            }
        }
        return null
    }

    /**
     * True if [name] is one of the entries of a colon-separated component list such as
     * `enabled_accessibility_services`.
     */
    fun isComponentEnabledIn(setting: String?, name: ComponentName): Boolean =
        (setting ?: "").split(':').any {
            // A null setting becomes an empty string whose single blank entry is skipped, so the
            // result is false; each entry is unflattened and compared as a whole component, so a
            // prefix match does not count.
            it.isNotBlank() && ComponentName.unflattenFromString(it) == name
        }

    fun lockSurfaceCanvas(surface: Surface): Canvas = surface.lockHardwareCanvas()

    fun noteProxyOp(appOps: AppOpsManager, op: String, proxiedPkg: String): Int =
        appOps.noteProxyOpNoThrow(op, proxiedPkg)

    /** Where to send the user to grant notifications, or null when nothing resolves the intent. */
    fun buildNotificationSettingsIntent(context: Context): Intent? {
        // API 26 adds a per-app notification settings screen; older releases fall back to the
        // app's details page addressed by a package URI.
        val intent = if (Build.VERSION.SDK_INT >= 26) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${context.packageName}")
            )
        }
        // Null when no activity handles the intent; the new-task flag lets it be started from a
        // context that is not an activity.
        return intent.takeIf { context.packageManager.resolveActivity(it, 0) != null }
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** POST_NOTIFICATIONS is API 33+, so below that the permission is always granted. */
    fun hasNotificationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT < 33) true
        else ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

    fun permissionToAppOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    /**
     * Builds a snapshot of setup checks; fields filled through runCatching with getOrNull are null
     * when the check threw, meaning unknown rather than false.
     */
    fun collectSetupState(context: Context): GuardHealth {
        val homeIsDefault = runCatching {
            val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            // True only when the default home activity belongs to this package; no resolved
            // activity compares as false.
            context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
                ?.activityInfo?.packageName == context.packageName
        }.getOrNull()

        val guard = ComponentName(context, HomeGuardService::class.java)
        val accessibilityOn = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        // A failure to read the master accessibility switch counts as off.
        val accessibilityOnMaster = runCatching {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED,
                0
            ) == 1
        }.getOrDefault(false)
        val serviceEnabled = isComponentEnabledIn(accessibilityOn, guard)
        val writeSecure = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SECURE_SETTINGS) ==
            PackageManager.PERMISSION_GRANTED
        val revivalEnabled = runCatching {
            val listener = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )
            isComponentEnabledIn(
                listener,
                ComponentName(context, RevivalListener::class.java)
            )
        }.getOrNull()
        val hasUsageAccess = runCatching { GuardState.hasUsageStatsAccess(context) }.getOrNull()
        // Before API 23 overlay drawing needs no grant, so it reports allowed; a failure later
        // reports null.
        val overlayAllowed = if (Build.VERSION.SDK_INT < 23) true else runCatching { Settings.canDrawOverlays(context) }.getOrNull()
        return GuardHealth(
            homeIsDefault = homeIsDefault,
            accessibilityEnabledInSettings = accessibilityOnMaster,
            serviceEnabled = serviceEnabled,
            serviceConnected = GuardState.isServiceBound(),
            hasWriteSecureSettings = writeSecure,
            revivalListenerEnabled = revivalEnabled,
            hasUsageStatsAccess = hasUsageAccess,
            canDrawOverlays = overlayAllowed,
            notificationsGranted = hasNotificationPermission(context),
            batteryOptimizationExempt = if (Build.VERSION.SDK_INT < 23) true
            else context.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(context.packageName),
            foregroundServiceRunning = GuardForegroundService.running,
            phoneNavigation = try {
                val probe = NavigationProbe()
                // The navigation source's ordinal selects the reader: 0 default, 1 and 2 vendor, 3
                // the probe created above, 4 to 7 the parsed navigation_mode setting.
                val info = when (DeviceInfo.navigationSource(probe).ordinal) {
                    0 -> DeviceInfo.readDefaultNavigation(context)
                    1, 2 -> DeviceInfo.readVendorNavigation(context)
                    3 -> DeviceInfo.readProbedNavigation(context, probe)
                    4, 5, 6, 7 -> DeviceInfo.parseNavigationMode(DeviceInfo.readSetting(context, "navigation_mode"))
                    else -> throw NoWhenBranchMatchedException()
                }
                Log.i(
                    "PhoneNavigation",
                    "navigation mode=${info.kind} source=${info.source} raw=${info.raw}" +
                        " manufacturer=${Build.MANUFACTURER} brand=${Build.BRAND} display=${Build.DISPLAY}"
                )
                info
            } catch (error: Exception) {
                Log.e(
                    "PhoneNavigation",
                    "navigation mode could not be read on " +
                        "${Build.MANUFACTURER}/${Build.BRAND}/${Build.DISPLAY}",
                    error
                )
                // Any failure while reading is logged with the build details and yields an UNKNOWN
                // kind with an empty source, so the snapshot is still built.
                NavigationInfo(NavigationKind.UNKNOWN, source = "", raw = null)
            }
        )
    }

    fun registerDeviceCallback(context: Context, callback: AudioDeviceListener, handler: Handler) {
        AudioServices.getAudioManager(context).registerAudioDeviceCallback(callback, handler)
    }

    fun requestRuntimePermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        activity.requestPermissions(permissions, requestCode)
    }

    /**
     * The scale to render at: 2.0 when forced on and the panel has at least twice the
     * UI's resolution, 1.0 otherwise. Worked out once and then cached.
     */
    @JvmStatic
    fun uhdScale(context: Context): Float = cachedUhdScale ?: computeUhdScale(context)

    /**
     * Starts at 1 and sets 2 in a single branch; every other path only records why in the note,
     * and both note and scale are stored before returning.
     */
    private fun computeUhdScale(context: Context): Float {
        var scale = 1f
        val prefs = context.getSharedPreferences("uhd_canvas", Context.MODE_PRIVATE)
        // Tri-state: an absent forced key means automatic (null), true means forced on, false
        // means forced off.
        val remembered: Boolean? =
            if (prefs.contains("forced")) prefs.getBoolean("forced", false) else null
        val notes = when {
            Build.VERSION.SDK_INT < 29 -> "before Android 10"
            remembered == false -> "forced off"
            // The slow flag only matters in automatic mode; a forced-on preference ignores it.
            remembered == null && prefs.getBoolean("slow", false) ->
                "off: ${prefs.getString("slow_why", "too slow")}"
            else -> {
                val display = context.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)
                if (display == null) {
                    "no display"
                } else {
                    val metrics = context.resources.displayMetrics
                    // The UI size is the longer side of the display metrics, so orientation does
                    // not change the comparison.
                    val ui = maxOf(metrics.widthPixels, metrics.heightPixels)
                    val mode = display.mode
                    val output = maxOf(mode.physicalWidth, mode.physicalHeight)
                    // In automatic mode a missing 4K UI plane property ends here with scale 1.
                    if (remembered == null && readSystemProperty("ro.feature.graphics_4kui") != "true") {
                        "auto: no 4K UI plane (mode $output for a $ui UI)"
                    } else {
                        // The panel can be larger than the display mode reports; take the widest figure.
                        val widePanel = readSystemProperty("ro.odm.tcl.panel_resolution")
                            ?.substringBefore('x')?.toIntOrNull() ?: 0
                        val servedSize = readSystemProperty("vendor.display-size")
                            ?.substringBefore('x')?.trim()?.toIntOrNull() ?: 0
                        // The largest of the mode, panel and served-size figures counts; a figure
                        // that is missing or unparseable contributes 0.
                        val rendered = maxOf(output, widePanel, servedSize)
                        // Automatic mode that does find the property still records a note and
                        // keeps scale 1.
                        if (remembered == null) {
                            "auto: off until a 4K UI plane is seen to show it " +
                                "(" + rendered + " for a " + ui + " UI)"
                        } else if (ui > 0 && rendered >= ui * 2) {
                            val why = if (remembered == true) "forced" else "auto"
                            scale = 2f
                            "$why: $rendered for a $ui UI"
                        } else {
                            "mode $output for a $ui UI"
                        }
                    }
                }
            }
        }
        // The note is written whenever a scale is computed, so it describes the cached value.
        uhdStatusNote = notes
        cachedUhdScale = scale
        return scale
    }

    /** How the scale was arrived at. */
    @JvmField
    var uhdStatusNote: String = "not asked"

    /**
     * Volatile so a scale cached on one thread is seen by others; two threads calling at once may
     * both compute it, each storing the same value.
     */
    @Volatile
    @JvmStatic
    var cachedUhdScale: Float? = null

    /**
     * A null device clears the preference; the field is set before the track is updated because
     * setPreferredDevice reads it back from the provider.
     */
    fun onPreferredDeviceChanged(audioOutputProvider: AudioOutputState, preferredDevice: Any?) {
        val device = preferredDevice as AudioDeviceInfo?
        audioOutputProvider.preferredDevice = device?.let { ClickDispatcher(it) }
        // The routing listener receives the raw AudioDeviceInfo, not the wrapper, and only when
        // one is registered.
        audioOutputProvider.routingListener?.onDeviceChanged(device)
        audioOutputProvider.audioTrack?.let { setPreferredDevice(it, audioOutputProvider.preferredDevice) }
    }

    fun setPreferredDevice(audioTrack: AudioTrack, preferredDevice: ClickDispatcher?) {
        // Unwraps the device held by the wrapper; a null wrapper sets a null preferred device on
        // the track.
        val device = preferredDevice?.device as AudioDeviceInfo?
        audioTrack.preferredDevice = device
    }
}
