/*
 * Stand-in for the panel brightness that a privileged (system-signed) vendor API reads, in
 * percent. A host has no such API: readPercent gives null and the API does not report itself
 * unavailable, so the readers fall through to the accessibility and system brightness; write
 * has no API to reach.
 */
package support

import android.content.Context

object PrivilegedBrightness {
    @Volatile
    @JvmField
    var unavailable: Boolean = false

    @JvmStatic
    fun readPercent(context: Context): Int? = null

    @JvmStatic
    fun write(context: Context, percent: Int) {
    }
}
