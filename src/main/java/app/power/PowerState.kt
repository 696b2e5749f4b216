/*
 * Whether the TV is saving power: the system's battery saver, read through the film's application
 * context. Work that can wait (sampling the film for the glass) stops while it is on.
 */
package app.power

import android.content.Context
import android.os.PowerManager
import app.home.FilmSupport

object PowerState {
    @JvmStatic
    fun saving(): Boolean {
        val context = FilmSupport.appContext ?: return false
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager? ?: return false
        return power.isPowerSaveMode
    }
}
