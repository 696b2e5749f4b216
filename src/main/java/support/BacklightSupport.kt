/*
 * When the backlight may be read at all. isBlocked: the device profile locks brightness.
 * isExcluded: the device is a set-top box (an HDMI playback device, or "stb"/"mbx" in its build
 * characteristics), whose own brightness setting does not drive the TV's panel. lastLevel is the
 * last level the app set itself (a fraction), kept for the next read; applyLevel sets it from
 * tenths.
 */
package support

import android.content.Context
import app.compose.lambdas.DeviceHelper
import app.diagnostics.DeviceProfile

object BacklightSupport {
    @Volatile
    @JvmStatic
    var remembered: Float? = null

    @JvmStatic
    fun isBlocked(context: Context): Boolean = DeviceProfile.get(context).brightnessLocked

    @JvmStatic
    fun lastLevel(): Float? = remembered

    @JvmStatic
    fun applyLevel(tenths: Int): Boolean {
        remembered = tenths / 10f
        return true
    }

    @JvmStatic
    fun isExcluded(context: Context): Boolean {
        val types = DeviceHelper.readSystemProperty("ro.hdmi.device_type").orEmpty().split(',').map { it.trim() }
        val characteristics = DeviceHelper.readSystemProperty("ro.build.characteristics").orEmpty()
        return ("4" in types && "0" !in types) || characteristics.contains("stb") || characteristics.contains("mbx")
    }
}
