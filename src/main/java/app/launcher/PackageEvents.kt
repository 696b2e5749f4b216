/*
 * Listeners for changes of installed packages (the package name; null when several changed),
 * called by AppEventReceiver's package broadcasts.
 */
package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

object PackageEvents {
    @JvmField
    val listeners = CopyOnWriteArrayList<(String?) -> Unit>()

    @JvmStatic
    fun notifyChanged(packageName: String?) {
        for (listener in listeners) listener(packageName)
    }
}
