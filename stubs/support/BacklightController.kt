/*
 * Stand-in for the vendor backlight service that some TVs expose (a level in tenths, 0..10).
 * A host has no such service: level stays null, so readers go on to the next source.
 */
package support

import android.content.Context

object BacklightController {
    @Volatile
    @JvmStatic
    var level: Int? = null

    @JvmStatic
    fun getBacklight(context: Context): Int? = level
}
