/*
 * Listeners for changes of installed packages (the package name; null when several changed).
 */
package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

object PackageEvents {
    @JvmField
    val listeners = CopyOnWriteArrayList<(String?) -> Unit>()
}
