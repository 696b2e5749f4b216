/*
 * Stand-in for the Xiaomi TV picture manager's backlight (percent). It is there when the vendor's
 * TV settings app is installed; the manager itself exists only on those TVs, so getBacklight
 * gives null until a fade has moved the backlight, then the level that fade ended at.
 */
package app.diagnostics

import android.content.Context

object VendorBacklight {
    @Volatile
    private var level: Int? = null

    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.xiaomi.mitv.settings", 0) }.isSuccess

    @JvmStatic
    fun getBacklight(context: Context): Int? = level

    @JvmStatic
    fun fade(context: Context, from: Int, to: Int) {
        level = to
    }
}
