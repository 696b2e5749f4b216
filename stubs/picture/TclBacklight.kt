/*
 * Stand-in for TCL's picture settings API (the backlight in percent). A host has no TCL picture
 * service, so read gives null and write has nothing to set.
 */
package picture

import android.content.Context

object TclBacklight {
    @JvmStatic
    fun read(context: Context): Int? = null

    @JvmStatic
    fun write(context: Context, percent: Int) {
    }
}
