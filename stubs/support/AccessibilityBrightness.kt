/*
 * Stand-in for the brightness a vendor's accessibility display setting holds, in percent; a
 * host has none, so read gives null, findSetter finds no setter to call, and the system
 * brightness is used.
 */
package support

import android.content.Context

object AccessibilityBrightness {
    @JvmStatic
    fun read(context: Context): Int? = null

    @JvmStatic
    fun findSetter(context: Context): ReflectiveSetter? = null
}

/** A setter found by reflection and the object it is called on. */
class ReflectiveSetter(@JvmField val method: java.lang.reflect.Method, @JvmField val target: Any)
