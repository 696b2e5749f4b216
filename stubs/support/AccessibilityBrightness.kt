/*
 * Stand-in for the brightness a vendor's accessibility display setting holds, in percent; a
 * host has none, so read gives null and the system brightness is used.
 */
package support

import android.content.Context

object AccessibilityBrightness {
    @JvmStatic
    fun read(context: Context): Int? = null
}
