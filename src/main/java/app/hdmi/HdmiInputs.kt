/*
 * The external inputs (HDMI and DisplayPort) of the TV as (id, label) pairs, published by the home
 * view model; listeners hear of each change.
 */
package app.hdmi

import java.util.concurrent.CopyOnWriteArrayList

object HdmiInputs {
    @JvmStatic
    @Volatile
    var entries: List<Pair<String, String>> = emptyList()

    @JvmField
    val listeners = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun notifyChanged() {
        for (listener in listeners) listener()
    }
}
