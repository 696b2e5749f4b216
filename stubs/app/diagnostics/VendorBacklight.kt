/*
 * Stand-in for the Xiaomi TV picture manager's backlight (percent). It is there when the vendor's
 * TV settings app is installed; the manager itself exists only on those TVs, so getBacklight
 * gives null here and readers use the remembered or saved level, and fade has no manager to
 * move.
 */
package app.diagnostics

import android.content.Context

object VendorBacklight {
    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.xiaomi.mitv.settings", 0) }.isSuccess

    @JvmStatic
    fun getBacklight(context: Context): Int? = null

    @JvmStatic
    fun fade(context: Context, from: Int, to: Int) {
    }
}
