/*
 * Stand-in for TCL's picture settings API (the backlight in percent). A host has no TCL picture
 * service: read gives null until write has set a level, then the level last written.
 */
package picture

import android.content.Context

object TclBacklight {
    @Volatile
    private var level: Int? = null

    @JvmStatic
    fun read(context: Context): Int? = level

    @JvmStatic
    fun write(context: Context, percent: Int) {
        level = percent
    }
}
