/*
 * Assembles a Markdown diagnostics report as one string: a fenced header block of app, device,
 * screen, memory, output and network facts, then titled sections for home resolution, takeover
 * grants and settings, update check, brightness, inputs, the device profile as JSON, installed TV
 * packages, and a collapsible log. buildReport drives everything top to bottom, appending lines as
 * it reads system services, system properties, settings and the app's own state objects. Nearly
 * every read is wrapped in runCatching, so a refused or missing value becomes "-", "unreadable", a
 * default or a skipped line instead of an exception. The settings readers, listTvInputs,
 * buildCompiledState and readLogcat are helpers it calls; every log line passes through
 * redactAddresses before it is appended.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.profileinstaller.ProfileVerifier
import app.compose.lambdas.DeviceHelper
import app.policy3.GuardHelper
import app.policy3.GuardState
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import device.DeviceInfo
import settings.SettingsFlags
import app.home.WallpaperFilm
import app.wallpaper.download.CompileStatus
import app.wallpaper.download.WallpaperManager
import app.platform.PlatformInfo
import remote.AppEnvironment
import remote.DeviceAdminController
import app.wallpaper.FilmCatalog
import app.weather.WeatherRepository

/**
 * Builds the Markdown diagnostics report: versions, device and screen, grants, settings,
 * inputs, the device profile, known TV packages and a redacted log tail.
 */
object DiagnosticsReport {

    /**
     * Package names of TV launchers and settings apps; the Packages section lists only those
     * installed, each with its versionName and a "(disabled)" mark when its application is
     * disabled.
     */
    val tvHomePackages = listOf(
        "com.mitv.tvhome", "com.xiaomi.mitv.settings", "com.xiaomi.mitv.tvplayer",
        "com.xiaomi.mitv.hyper.screensaver", "com.tcl.settings", "com.tcl.tv",
        "com.tcl.MultiScreenInteraction_TV", "com.tcl.appmarket2", "com.hisense.vidaaassistant",
        "com.jamdeo.tv.vod", "com.tianci.tv", "com.skyworth.tv", "com.coocaa.os.launcher",
        "com.konka.tvsettings", "com.stv.deskplatform", "com.sony.dtv.configsettings",
        "com.google.android.tvlauncher", "com.google.android.apps.tv.launcherx",
        "com.android.tv.settings", "com.dangbeimarket"
    )

    /** Log tags read from logcat; everything else is silenced. */
    val logTags = listOf(
        "AerialGuard", "AerialUpdates", "AerialStream",
        "AerialWallpaper", "AerialKonkaSources", "AndroidRuntime"
    )

    // Redacted from log lines before the report is shared
    val ipPattern = Regex("(?<![\\w.])(\\d{1,3}\\.){3}\\d{1,3}(?![\\w.])")
    /**
     * Matches six colon-separated hex pairs in either case, e.g. "AA:bb:01:23:45:67"; the word
     * boundaries keep it from matching inside a longer hex run.
     */
    val macPattern = Regex("(?i)\\b([0-9a-f]{2}:){5}[0-9a-f]{2}\\b")
    /**
     * Matches a colon, up to five digits, a slash and a word, e.g. ":8080/tcp"; group 1 holds the
     * digits, and a port with no "/word" after it is left as is.
     */
    val portPattern = Regex(":(\\d{1,5})/\\w+")

    /** Profile installer state and the size of the compiled code. */
    fun buildCompiledState(context: Context): String {
        // Any failure, including the two-second timeout below, turns into "profile state unknown
        // (<exception class>)", so the report never blocks for longer than that wait.
        val profile = runCatching {
            // Waits at most two seconds on the verifier's future; a TimeoutException is caught by
            // the enclosing runCatching.
            val status = ProfileVerifier.getCompilationStatusAsync().get(2, TimeUnit.SECONDS)
            val code = status.profileInstallResultCode
            // For this one result code the flags are replaced by a fixed message; every other code
            // prints both flags and the raw code.
            if (code == 262144) {
                "profile state not readable on this Android"
            } else {
                "with profile=${status.isCompiledWithProfile}, " +
                    "profile waiting=${status.hasProfileEnqueuedForCompilation()}, code=$code"
            }
        }.getOrElse { "profile state unknown (${it.javaClass.simpleName})" }
        // Integer division by 1024, so 1,572,864 bytes show as "1536 KB"; a null size shows "-".
        val odex = CompileStatus.getOdexSize(context)?.let { "${it / 1024} KB" } ?: "-"
        return "$profile; odex $odex"
    }

    /**
     * Appends sections in a fixed order, each opened and closed by a ``` fence so the Markdown
     * renders as code blocks; a section's closing fence must be appended before the next heading,
     * or the headings would land inside the code.
     */
    fun buildReport(context: Context): String {
        return buildString {
            appendLine("### PlanYourTV diagnostics")
            appendLine()
            appendLine("```")
            val packageManager = context.packageManager
            val package_ = context.packageName
            // On API 30 and later the installer comes from getInstallSourceInfo, earlier from the
            // deprecated call; an exception from either gives null, printed as "-".
            val install = runCatching {
                if (Build.VERSION.SDK_INT >= 30) {
                    @Suppress("NewApi")
                    context.packageManager.getInstallSourceInfo(context.packageName)
                        .installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
            }.getOrNull()
            // The number in parentheses here is the same one tried_version is compared with in the
            // Compiled line.
            appendLine("PlanYourTV  2.22.005 (174005) phone, package $package_, installer ${install ?: "-"}")
            appendLine(
                "Device      ${Build.MANUFACTURER} / ${Build.BRAND} / ${Build.MODEL} " +
                    "(device ${Build.DEVICE}, product ${Build.PRODUCT}, " +
                    "hardware ${Build.HARDWARE}, board ${Build.BOARD})"
            )
            appendLine(
                "Android     ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})" +
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ", patch ${Build.VERSION.SECURITY_PATCH}"
                    } else {
                        ""
                    }
            )
            appendLine("Build       ${Build.DISPLAY}")
            appendLine("Fingerprint ${Build.FINGERPRINT}")
            // Hidden system properties printed indented under Fingerprint, one line each.
            val systemKeys = listOf(
                "ro.board.platform", "ro.product.cpu.abi", "ro.config.low_ram",
                "ro.build.characteristics", "persist.vt.use_home_pkg"
            )
            for (key in systemKeys) {
                // SystemProperties is reached by reflection; if the class or method cannot be
                // found or invoked the value is null, and null or empty values print no line at
                // all.
                val value = runCatching {
                    Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java)
                        .invoke(null, key) as String
                }.getOrNull()
                if (value != null && value.isNotEmpty()) appendLine("  $key = $value")
            }
            // Stays "-" when there is no default display; on pre-M devices it is still "-" when
            // folded into the final string, so the line then reads "modes -".
            var display = "-"
            val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
            val defaultDisplay = windowManager?.defaultDisplay
            if (defaultDisplay != null) {
                val size = DisplayMetrics().also { defaultDisplay.getRealMetrics(it) }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Comma-joins the physical size of every supported mode, e.g. "3840x2160,
                    // 1920x1080".
                    display = defaultDisplay.supportedModes.joinToString { mode ->
                        "${mode.physicalWidth}x${mode.physicalHeight}"
                    }
                }
                // Render resolution next to the physical one
                val render = context.resources.displayMetrics
                val pictures = "${AppEnvironment.screenWidth}x${AppEnvironment.screenHeight}"
                // The refresh rate is formatted with no decimals, so 59.94 prints as "60"; the
                // second physical line starts with spaces to line up under the value column.
                display = "${size.widthPixels}x${size.heightPixels} ${size.densityDpi}dpi " +
                    "${String.format("%.0f", defaultDisplay.refreshRate)}Hz; modes $display" +
                    "\n            window ${render.widthPixels}x${render.heightPixels}" +
                    ", pictures $pictures"
            }
            appendLine("Screen      $display")
            val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
            // totalMem is in bytes; dividing by 1,048,576 turns 2,147,483,648 into "2048 MB".
            val memory = if (activityManager == null) {
                "-"
            } else {
                val info = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(info)
                "${info.totalMem / (1024 * 1024)} MB, " +
                    "low-RAM device=${activityManager.isLowRamDevice}"
            }
            appendLine("Memory      $memory")
            val featureManager = context.packageManager
            val features = listOf(
                "live_tv" to "android.software.live_tv",
                "leanback" to PackageManager.FEATURE_LEANBACK,
                "hdmi_cec" to PackageManager.FEATURE_HDMI_CEC,
                "television" to "android.hardware.type.television"
            ).joinToString(" ") { (short, feature) ->
                "$short=${featureManager.hasSystemFeature(feature)}"
            }
            // ro.hdmi.device_type is a comma list; 4 is a playback device, 0 a TV
            val cec = (DeviceHelper.readSystemProperty("ro.hdmi.device_type") ?: "")
                .split(',').map { it.trim() }
            // The property is split on commas and trimmed, so "4" gives true and "0, 4" gives
            // false; when the property is missing the list holds one empty entry and only an "stb"
            // or "mbx" substring in ro.build.characteristics can make it true.
            val playback = ("4" in cec && "0" !in cec) ||
                DeviceHelper.readSystemProperty("ro.build.characteristics")
                    .orEmpty().let { it.contains("stb") || it.contains("mbx") }
            val deviceType = DeviceHelper.readSystemProperty("ro.hdmi.device_type").orEmpty()
                .ifEmpty { "-" }
            val characteristics = DeviceHelper.readSystemProperty("ro.build.characteristics").orEmpty()
                .ifEmpty { "-" }
            // Any failure getting the audio service reads as not fixed.
            val volumeFixed = runCatching {
                (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isVolumeFixed
            }.getOrDefault(false)
            // Registering a null receiver returns the last sticky battery broadcast without
            // subscribing; a failure or no broadcast prints "-".
            val batteryIntent = runCatching {
                context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            }.getOrNull()
            // Each missing extra prints -1, and level/scale are shown raw, e.g. "level=50/100".
            val battery = if (batteryIntent == null) {
                "-"
            } else {
                "present=${batteryIntent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)}" +
                    " level=${batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)}" +
                    "/${batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)}" +
                    " plugged=${batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)}" +
                    " status=${batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)}"
            }
            val device = "playback_device=$playback (hdmi device_type=$deviceType, " +
                "characteristics=$characteristics) volume_fixed=$volumeFixed\n" +
                "            features $features; battery $battery"
            appendLine("Output      $device")
            appendLine("Network     ${SystemInfo.getNetworkState(context).summary}")
            appendLine("```")
            appendLine()
            appendLine("**Home**")
            appendLine("```")
            // The home intent is resolved twice: once for the default choice and once for every
            // candidate with its priority.
            val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val resolved = packageManager.resolveActivity(
                homeIntent, PackageManager.MATCH_DEFAULT_ONLY
            )?.activityInfo
            val resolvedHome =
                resolved?.let { "${it.packageName}/${it.name}" } ?: "-"
            appendLine(
                "Resolves to $resolvedHome  (${CounterUpdater.guardState(context)})"
            )
            // A failed query leaves the candidate list empty, so only the "Resolves to" line
            // appears.
            val candidates = runCatching {
                packageManager.queryIntentActivities(homeIntent, 0)
            }.getOrDefault(emptyList())
            for (candidate in candidates) {
                val activity = candidate.activityInfo
                appendLine(
                    "  candidate ${activity.packageName}/${activity.name} " +
                        "priority=${candidate.priority}"
                )
            }
            // Prints one line per entry from GuardState.getHomeApps, and nothing when it returns
            // null.
            @Suppress("UNCHECKED_CAST")
            val revivalCosts = GuardState.getHomeApps() as Map<String, Set<String>>?
            if (revivalCosts != null) {
                for ((home, costs) in revivalCosts) {
                    appendLine("  guard keeps away $home: ${costs.joinToString()}")
                }
            }
            appendLine("```")
            appendLine()
            appendLine("**Takeover**")
            appendLine("```")
            val accessibility = readSecureSetting(context, "enabled_accessibility_services")
            // A failed read returns "unreadable", which never contains the package name, so it
            // counts as not enabled.
            val takeoverEnabled = accessibility != null &&
                accessibility.contains("${context.packageName}/")
            appendLine(
                "Home Guard  enabled=$takeoverEnabled running=${GuardState.isServiceBound()}"
            )
            appendLine("  accessibility services: ${accessibility ?: "-"}")
            val revivalNotifications = NotificationManagerCompat
                .getEnabledListenerPackages(context).contains(context.packageName)
            // Only whether there are at least three revivals is reported, not the exact count.
            val recentRevivals =
                GuardHelper.recentRevivals(context, System.currentTimeMillis()).size >= 3
            appendLine(
                "Revival     notification listener allowed=$revivalNotifications, " +
                    "revivals in 10 min=${if (recentRevivals) "3 or more" else "fewer than 3"}"
            )
            val adbGranted = ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.WRITE_SECURE_SETTINGS
            ) == PackageManager.PERMISSION_GRANTED
            // Before Android M these grants did not exist as runtime permissions, so they print
            // true; the same holds for install before Android O.
            val overlay = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Settings.canDrawOverlays(context)
            val writeSettings = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Settings.System.canWrite(context)
            val unknownSources = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                packageManager.canRequestPackageInstalls()
            val location = ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val usageStats = GuardState.hasUsageStatsAccess(context)
            // How the install arrived (Android 13+)
            val source = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ""
            } else {
                val installSource = runCatching {
                    context.packageManager.getInstallSourceInfo(context.packageName).packageSource
                }.getOrNull()
                " package_source=${installSource ?: "unknown"}"
            }
            appendLine(
                "Grants      WRITE_SECURE_SETTINGS=$adbGranted overlay=$overlay" +
                    " WRITE_SETTINGS=$writeSettings install=$unknownSources" +
                    " location=$location usage=$usageStats$source"
            )
            // Only when the accessibility service is enabled: takeUnless keeps a name when its
            // check fails, so with usage access granted and the listener missing the list is just
            // ["notification listener"], and an empty list prints nothing.
            if (accessibility != null && accessibility.contains("${context.packageName}/")) {
                val missing = listOfNotNull(
                    "usage stats".takeUnless { GuardState.hasUsageStatsAccess(context) },
                    "notification listener".takeUnless {
                        NotificationManagerCompat.getEnabledListenerPackages(context)
                            .contains(context.packageName)
                    }
                )
                if (missing.isNotEmpty()) {
                    appendLine(
                        "  Home Guard lacks: ${missing.joinToString(", ")}; the install" +
                            " command's repair (or a new install) grants them again"
                    )
                }
            }
            val keepAdb = GuardHelper.readBootFlag(context)
            val inStandby = GuardHelper.isStandbyGuardOff(context)
            appendLine(
                "ADB         adb_enabled=${readGlobalSetting(context, Settings.Global.ADB_ENABLED)} " +
                    "keep_adb=$keepAdb guard_off_in_standby=$inStandby"
            )
            val saverEnabled = readSecureSetting(context, "screensaver_enabled")
            val saverComponents = readSecureSetting(context, "screensaver_components")
            val ourState = AppEnvironment.getScreenSource()
            appendLine(
                "Screensaver enabled=$saverEnabled components=$saverComponents " +
                    "PlanYourTV's=$ourState"
            )
            val bootComponent = readSystemSetting(context, "boot_app_componentname")
            val keptBootComponent = readGlobalSetting(context, "aerial_boot_app_componentname")
            // The line appears only if either component setting is non-null; a failed read counts
            // as non-null because it yields "unreadable".
            if (bootComponent != null || keptBootComponent != null) {
                val bootMode = readSystemSetting(context, "boot_app_mode")
                appendLine(
                    "Boot app    boot_app_mode=$bootMode boot_app_componentname=$bootComponent" +
                        "; install.sh kept ${keptBootComponent ?: "-"}"
                )
            }
            val sounds = readSystemSetting(context, "sound_effects_enabled")
            appendLine("Sounds     sound_effects_enabled=$sounds")
            val effects = SettingsFlags.effects.value.label
            val lite = SettingsFlags.isLite()
            val effectsActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val effectsMemory = ActivityManager.MemoryInfo()
            effectsActivityManager.getMemoryInfo(effectsMemory)
            // Memory figures are read afresh here rather than reused from the Memory line;
            // totalMem goes through the same MB division.
            val memoryLine = "low-end=${PlatformInfo.INSTANCE.isLowEnd()} (low-RAM flag " +
                "${effectsActivityManager.isLowRamDevice}, ${effectsMemory.totalMem / (1024 * 1024)} MB, " +
                "${Runtime.getRuntime().availableProcessors()} cores, " +
                "memory class ${effectsActivityManager.memoryClass} MB)"
            appendLine("Effects     $effects, lite=$lite; $memoryLine")
            val compiled = buildCompiledState(context)
            val selfCompile = context.getSharedPreferences("self_compile", Context.MODE_PRIVATE)
            // Defaults to 0 when self compile was never tried, so triedThis is false until the
            // stored value equals the number in the header.
            val triedVersion = selfCompile.getLong("tried_version", 0)
            val triedThis = triedVersion == 174005L
            val offered = CompileStatus.state.value
            val systemResult = selfCompile.getString("system_result", null)
            appendLine(
                "Compiled    $compiled; self compile tried for this version=$triedThis, " +
                    "offered=$offered${systemResult?.let { ", package manager: $it" } ?: ""}"
            )
            appendLine("Frames      ${FrameStats.summary()}")
            val focusState = SettingsFlags.focusState()
            val oneRow = SettingsFlags.oneRow.value
            val columns = SettingsFlags.columns()
            val peek = SettingsFlags.peekEnabled()
            val names = SettingsFlags.namesEnabled()
            val plate = SettingsFlags.plateEnabled()
            val bootSource = SettingsFlags.bootSource() != null
            val bootApp = SettingsFlags.bootApp()
            appendLine(
                "Settings    focus=${focusState.id} one_row=$oneRow columns=$columns " +
                    "peek=$peek names=$names plate=$plate boot_source=$bootSource " +
                    "boot_app=$bootApp"
            )
            appendLine(
                "            clock_hours=${SettingsFlags.clockHours.value.key} " +
                    "home_locked=${SettingsFlags.homeLocked.value} " +
                    "photo_minutes=${SettingsFlags.photoMinutes.current()} " +
                    "cec_switch=${SettingsFlags.cecSwitch()} " +
                    "hidden_sources=${SettingsFlags.hiddenSources().size} " +
                    "volume_external=${CounterUpdater.volumeExternal(context).external}"
            )
            // A throw while reading the cache drops the whole Films line, though the wallpaper
            // line below is still printed.
            val wallpaperStats = runCatching {
                val cache = DeviceAdminController.cache(context)
                Pair(cache.cacheSpace, DeviceAdminController.maxBytes)
            }.getOrNull()
            // Both values are divided by 1,048,576 and printed as first/second, so 52,428,800 and
            // 209,715,200 give "cache=50/200 MB"; films are listed by id in playing order.
            wallpaperStats?.let { (count, bytes) ->
                appendLine(
                    "Films       quality=${SettingsFlags.quality().key} " +
                        "films=${FilmCatalog.films(context, null)
                            .joinToString(",") { it.id }} " +
                        "cache=${count / (1024 * 1024)}/" +
                        "${bytes / (1024 * 1024)} MB"
                )
            }
            // Only the last path segment is shown, so "/data/films/a.mp4" prints as "a.mp4".
            appendLine(
                "            wallpaper=${AppEnvironment.currentWallpaper().substringAfterLast('/')} " +
                    "always_moves=${SettingsFlags.alwaysMoves.value} " +
                    "quality=${SettingsFlags.quality().key} " +
                    "weather=${SettingsFlags.weather()} " +
                    "saver_clock=${SettingsFlags.saverClock()} " +
                    "saver_caption=${SettingsFlags.saverCaption()}"
            )
            // The glass state and weather lines are omitted when their source throws or returns
            // null.
            runCatching { WallpaperFilm.glassState(context) }.getOrNull()?.let {
                appendLine("            film glass $it")
            }
            runCatching { WeatherRepository.current.value }.getOrNull()?.let {
                appendLine("Weather     $it")
            }
            appendLine("```")
            appendLine()
            appendLine("**Update check**")
            appendLine("```")
            // Before WallpaperManager is initialized its prefs and flows are not read at all; the line is
            // then "not initialized". A null checker status is concatenated as the text "null".
            val checkerStatus = if (WallpaperManager.initialized) {
                val known = WallpaperManager.prefs.getString("latest", null) ?: "unknown"
                val notes = WallpaperManager.notesFlow.value.size
                val auto = WallpaperManager.autoUpdate()
                "known=$known; notes=$notes; auto=$auto; " +
                    WallpaperManager.checker?.status
            } else {
                "not initialized"
            }
            appendLine(checkerStatus)
            appendLine("```")
            appendLine()
            appendLine("**Brightness**")
            appendLine("```")
            // Reports only whether the backlight read returns a value, not the value itself.
            appendLine("PlanYourTV can set it: ${DeviceHelper.readBacklightFraction(context, true) != null}")
            val picture = readGlobalSetting(context, "picture_backlight")
            val pictureXiaomi = readGlobalSetting(context, "xiaomi_picture_backlight")
            val screenBrightness = readSystemSetting(context, Settings.System.SCREEN_BRIGHTNESS)
            val screenBrightnessMode =
                readSystemSetting(context, Settings.System.SCREEN_BRIGHTNESS_MODE)
            appendLine(
                "  global picture_backlight=$picture xiaomi_picture_backlight=$pictureXiaomi " +
                    " system screen_brightness=$screenBrightness mode=$screenBrightnessMode"
            )
            appendLine("```")
            appendLine()
            appendLine("**Inputs**")
            appendLine("```")
            // Lines from the platform's TV input list come first, then the app's own shown tiles.
            for (channel in listTvInputs(context)) appendLine(channel)
            for (tile in CounterUpdater.visibleInputs(context)) {
                // Uses the component in short form when the tile's intent names one, otherwise the
                // intent's data; " input=N" is added only when inputNumber is non-null.
                val target = tile.intent.component?.flattenToShortString() ?: tile.intent.data
                appendLine(
                    "  shown: ${tile.label} [${tile.type}] connected=${tile.active} " +
                        "-> $target${tile.inputNumber()?.let { " input=$it" } ?: ""} " +
                        "id=${tile.id}"
                )
            }
            if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                appendLine(
                    "  hdmiN_order: ${(1..4).joinToString(" ") { "$it" }}"
                )
            }
            appendLine("```")
            appendLine()

            // The heading shows the second value of the loaded profile pair next to the section
            // title.
            appendLine("**Device profile** (${DeviceInfo.loadDeviceProfile(context).second})")
            appendLine("```json")
            // "models" is put first with only the current Build.MODEL; a "models" key in the
            // profile JSON replaces it, since later puts overwrite.
            val displayed = JSONObject()
            val models = JSONArray()
            models.put(Build.MODEL)
            displayed.put("models", models)
            val profileJson = DeviceInfo.getDeviceProfile(context).toJson()
            for (key in profileJson.keys()) displayed.put(key, profileJson.get(key))
            appendLine(displayed.toString())
            appendLine("```")
            appendLine()

            appendLine("**Packages**")
            appendLine("```")
            for (name in tvHomePackages) {
                // getPackageInfo throws for packages that are not installed; that skips the name
                // without printing a line.
                val info = runCatching { packageManager.getPackageInfo(name, 0) }.getOrNull()
                    ?: continue
                val applicationInfo = info.applicationInfo
                appendLine(
                    "$name ${info.versionName}" +
                        if (applicationInfo != null && !applicationInfo.enabled) " (disabled)" else ""
                )
            }
            appendLine("```")
            appendLine()
            // Wrapped in an HTML details element so the log stays collapsed when the Markdown is
            // rendered.
            appendLine("<details><summary>Log</summary>")
            appendLine()
            appendLine("```")
            // The in-app buffer is printed first, then the logcat tail after a separator; both
            // pass through redactAddresses.
            for (line in Logger.lines()) appendLine(redactAddresses(line))

            appendLine("--- logcat")
            for (line in readLogcat()) appendLine(redactAddresses(line))
            appendLine("```")
            appendLine()
            appendLine("</details>")
        }
    }

    fun listTvInputs(context: Context): List<String> {
        // Each way of failing returns a single explanatory line instead of an empty list, so the
        // Inputs section is never blank.
        val manager = ContextCompat.getSystemService(context, TvInputManager::class.java)
            ?: return listOf("no TvInputManager")
        val inputs = runCatching { manager.tvInputList }.getOrNull()
            ?: return listOf("TvInputManager refused the list")
        if (inputs.isEmpty()) return listOf("TvInputManager lists no inputs")
        // One line per input, e.g. an HDMI input prints its id, "type=hdmi", its quoted label and
        // its state, plus parent and passthrough when set.
        return inputs.map { info ->
            val state = runCatching { manager.getInputState(info.id) }.getOrDefault(-1)
            val label = runCatching { info.loadLabel(context).toString() }.getOrDefault("?")
            val type = when (info.type) {
                TvInputInfo.TYPE_TUNER -> "tuner"
                TvInputInfo.TYPE_COMPOSITE -> "composite"
                TvInputInfo.TYPE_SVIDEO -> "svideo"
                TvInputInfo.TYPE_COMPONENT -> "component"
                TvInputInfo.TYPE_VGA -> "vga"
                TvInputInfo.TYPE_DVI -> "dvi"
                TvInputInfo.TYPE_HDMI -> "hdmi"
                TvInputInfo.TYPE_DISPLAY_PORT -> "dp"
                else -> info.type.toString()
            }
            val parent = info.parentId?.let { " parent=$it" } ?: ""
            val passthrough = if (info.isPassthroughInput) " passthrough" else ""
            "${info.id} type=$type \"$label\" state=$state$parent$passthrough"
        }
    }

    /**
     * Returns null when the setting is absent and "unreadable" when the read throws, so the report
     * can tell the two apart; the Secure and System readers follow the same rule.
     */
    fun readGlobalSetting(context: Context, key: String): String? =
        runCatching { Settings.Global.getString(context.contentResolver, key) }
            .getOrElse { "unreadable" }

    fun readSecureSetting(context: Context, key: String): String? =
        runCatching { Settings.Secure.getString(context.contentResolver, key) }
            .getOrElse { "unreadable" }

    fun readSystemSetting(context: Context, key: String): String? =
        runCatching { Settings.System.getString(context.contentResolver, key) }
            .getOrElse { "unreadable" }

    /** The last lines of the app's own log tags; -d reads and exits. */
    fun readLogcat(): List<String> = runCatching {
        // -t 400 asks for the last 400 lines, each listed tag is raised to verbose, and "*:S"
        // silences every other tag.
        val command = listOf("logcat", "-d", "-v", "time", "-t", "400") +
            logTags.map { "$it:V" } + "*:S"
        // stderr is merged into stdout, so an error message from logcat shows up as report lines.
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        // Reads to the end of the stream before destroy is called, so the process has finished
        // writing by then.
        val lines = process.inputStream.bufferedReader().use { it.readLines() }
        process.destroy()
        // Only the last 200 of those lines are kept; any exception becomes a single "logcat
        // unreadable" line.
        lines.takeLast(200)
    }.getOrElse { listOf("logcat unreadable: $it") }

    /** Hides ports, IP and MAC addresses in a log line. */
    fun redactAddresses(line: String): String {
        // Only the digits are swapped, so ":8080/tcp" becomes ":<port>/tcp" and the protocol stays
        // visible.
        val withoutPorts = portPattern.replace(line) {
            it.value.replaceFirst(it.groupValues[1], "<port>")
        }
        return macPattern.replace(ipPattern.replace(withoutPorts, "<ip>"), "<mac>")
    }
}
