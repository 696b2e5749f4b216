/*
 * Facts about the device: its profile (see app.diagnostics.DeviceProfile) and the system
 * navigation mode. navigationSource picks where the mode can be read on this device (the secure
 * navigation_mode setting by default, Xiaomi's own full-screen gesture flag, the framework
 * resource), and the readers turn what they find into a NavigationInfo.
 */
package device

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.diagnostics.DeviceProfile
import app.diagnostics.InputOrigin
import navigation.NavigationProbe
import navmode.NavigationInfo
import navmode.NavigationKind

object DeviceInfo {
    /** Where the navigation mode is read; entries 4 to 7 all parse the navigation_mode setting. */
    enum class NavigationSource { DEFAULT, XIAOMI, REDMI, PROBE, SAMSUNG, HUAWEI, OPPO, OTHER }

    fun getDeviceProfile(context: Context): DeviceProfile = DeviceProfile.get(context)

    /** The profile in use and where it came from. */
    fun loadDeviceProfile(context: Context): Pair<DeviceProfile, InputOrigin> = DeviceProfile.load(context)

    fun navigationSource(probe: NavigationProbe): NavigationSource {
        val brand = Build.BRAND.orEmpty().lowercase()
        return when {
            Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) ->
                if (brand == "redmi") NavigationSource.REDMI else NavigationSource.XIAOMI
            Build.MANUFACTURER.equals("samsung", ignoreCase = true) -> NavigationSource.SAMSUNG
            Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) -> NavigationSource.HUAWEI
            Build.MANUFACTURER.equals("OPPO", ignoreCase = true) -> NavigationSource.OPPO
            Build.VERSION.SDK_INT < 29 -> NavigationSource.DEFAULT
            probe.read() != null -> NavigationSource.PROBE
            else -> NavigationSource.OTHER
        }
    }

    fun readSetting(context: Context, key: String): String? =
        Settings.Secure.getString(context.contentResolver, key)

    /** Before Android 10 there is no gesture navigation: the setting is read if present. */
    fun readDefaultNavigation(context: Context): NavigationInfo {
        val raw = readSetting(context, "navigation_mode")
        return if (raw == null) NavigationInfo(NavigationKind.THREE_BUTTON, "default", null) else parseNavigationMode(raw)
    }

    /** Xiaomi keeps full-screen gestures in the global force_fsg_nav_bar flag (1 = gestures). */
    fun readVendorNavigation(context: Context): NavigationInfo {
        val raw = Settings.Global.getString(context.contentResolver, "force_fsg_nav_bar")
        val kind = when (raw) {
            "1" -> NavigationKind.GESTURE
            "0" -> NavigationKind.THREE_BUTTON
            else -> return parseNavigationMode(readSetting(context, "navigation_mode"))
        }
        return NavigationInfo(kind, "force_fsg_nav_bar", raw)
    }

    fun readProbedNavigation(context: Context, probe: NavigationProbe): NavigationInfo {
        val setting = readSetting(context, "navigation_mode")
        if (setting != null) return parseNavigationMode(setting)
        val value = probe.read()
        return NavigationInfo(kindOf(value), "config_navBarInteractionMode", value?.toString())
    }

    fun parseNavigationMode(raw: String?): NavigationInfo =
        NavigationInfo(kindOf(raw?.trim()?.toIntOrNull()), "navigation_mode", raw)

    private fun kindOf(value: Int?): NavigationKind = when (value) {
        0 -> NavigationKind.THREE_BUTTON
        1 -> NavigationKind.TWO_BUTTON
        2 -> NavigationKind.GESTURE
        else -> NavigationKind.UNKNOWN
    }
}
