/*
 * Stand-in for the vendor backlight service that some TVs expose (a level in tenths, 0..10).
 * A host has no such service: level stays null and service gives null, so readers go on to the
 * next source and writers set nothing. findMethod looks a setter up on the service by name.
 */
package support

import android.content.Context

object BacklightController {
    @Volatile
    @JvmStatic
    var level: Int? = null

    @JvmStatic
    fun getBacklight(context: Context): Int? = level

    @JvmStatic
    fun service(context: Context): Any? = null

    @JvmStatic
    fun findMethod(service: Any, name: String, type: Class<*>): java.lang.reflect.Method? =
        runCatching { service.javaClass.getMethod(name, type) }.getOrNull()
}
