/*
 * Stand-in for the vendor backlight service that some TVs expose (a level in tenths, 0..10).
 * A host has no such service: getBacklight and service give null, so readers go on to the
 * next source and writers set nothing. findMethod looks a setter up on the service by name.
 */
package support

import android.content.Context

object BacklightController {
    @JvmStatic
    fun getBacklight(context: Context): Int? = null

    @JvmStatic
    fun service(context: Context): Any? = null

    @JvmStatic
    fun findMethod(service: Any, name: String, type: Class<*>): java.lang.reflect.Method? =
        runCatching { service.javaClass.getMethod(name, type) }.getOrNull()
}
