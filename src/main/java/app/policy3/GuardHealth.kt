/*
 * The guard's setup health as one snapshot (DeviceHelper.collectSetupState): whether this app is
 * the default home, the accessibility guard's state and the grants it relies on. A null check
 * could not be read (unknown rather than false). The derived values are the names the diagnostics
 * JSON (OwnerStatus.buildDiagnosticsJson) reads.
 */
package app.policy3

import navmode.NavigationInfo
import org.json.JSONArray

class GuardHealth(
    @JvmField val homeIsDefault: Boolean?,
    @JvmField val accessibilityEnabledInSettings: Boolean,
    @JvmField val serviceEnabled: Boolean,
    @JvmField val serviceConnected: Boolean,
    @JvmField val hasWriteSecureSettings: Boolean,
    @JvmField val revivalListenerEnabled: Boolean?,
    @JvmField val hasUsageStatsAccess: Boolean?,
    @JvmField val canDrawOverlays: Boolean?,
    notificationsGranted: Boolean,
    batteryOptimizationExempt: Boolean,
    foregroundServiceRunning: Boolean,
    phoneNavigation: NavigationInfo,
) {
    val homeDefault: Boolean? get() = homeIsDefault
    val isDefaultHome: Boolean get() = homeIsDefault == true
    val accessibilityOn: Boolean get() = accessibilityEnabledInSettings
    val guardListed: Boolean get() = serviceEnabled
    val guardRunning: Boolean get() = serviceConnected
    val selfHeal: Boolean get() = hasWriteSecureSettings
    val revival: Boolean? get() = revivalListenerEnabled
    val usageAccess: Boolean? get() = hasUsageStatsAccess
    val overlay: Boolean? get() = canDrawOverlays

    /** What keeps the guard from working, by name; a check that could not be read is not listed. */
    val issues: JSONArray
        get() = JSONArray(
            listOfNotNull(
                "home".takeIf { homeIsDefault == false },
                "accessibility".takeUnless { accessibilityEnabledInSettings && serviceEnabled },
                "guard".takeUnless { serviceConnected },
                "revival".takeIf { revivalListenerEnabled == false },
                "usage".takeIf { hasUsageStatsAccess == false },
                "overlay".takeIf { canDrawOverlays == false },
            ),
        )

    val healthy: Boolean get() = issues.length() == 0
}
