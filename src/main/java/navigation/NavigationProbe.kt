/*
 * Probes the framework's own navigation-mode resource (config_navBarInteractionMode, the value
 * the system navigation bar starts from); read answers null when the framework has none.
 */
package navigation

import android.content.res.Resources

class NavigationProbe {
    fun read(): Int? {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        return if (id == 0) null else runCatching { resources.getInteger(id) }.getOrNull()
    }
}
