/*
 * Remembers whether the TV runs under the parent's cloud policy: one flag in the cloud_mode
 * preferences, set when the backend confirms the binding and read at start.
 */
package app.prefs

import android.content.Context

object CloudModePrefs {
    fun setCloudMode(context: Context, enabled: Boolean) {
        context.getSharedPreferences("cloud_mode", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply()
    }

    fun isCloudMode(context: Context): Boolean =
        context.getSharedPreferences("cloud_mode", Context.MODE_PRIVATE).getBoolean("enabled", false)
}
