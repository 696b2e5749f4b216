/*
 * The home layout stores, one per layout partition: the shared default one and one per child
 * partition key, made on first use. selection holds the active partition and the one a refresh
 * should switch to; partitionChanges tells listeners when a refresh switched it.
 */
package app.control

import android.content.Context
import app.launcher.LayoutStore
import app.policy4.CacheKey
import app.policy4.NoCacheKey

object HomeLayoutStores {
    class Selection(@JvmField var active: CacheKey, @JvmField var pending: CacheKey)

    class PartitionChanges {
        @JvmField val listeners = java.util.concurrent.CopyOnWriteArrayList<(CacheKey) -> Unit>()

        fun notifyChanged(partition: CacheKey) {
            for (listener in listeners) listener(partition)
        }
    }

    @JvmStatic var appContext: Context? = null
    @JvmStatic var selection: Selection? = null
    @JvmStatic var defaultStore: LayoutStore? = null
    @JvmField val childStores = HashMap<String, LayoutStore>()
    @JvmField val warnedPartitions = HashSet<String>()
    /** Characters kept out of a child partition's preference prefix. */
    @JvmField val unsafeChars = Regex("[^A-Za-z0-9_]")
    @JvmField val partitionChanges = PartitionChanges()

    @JvmStatic
    fun init(context: Context) {
        // Stores made for another application context are dropped, so none writes into it.
        if (appContext !== context) {
            defaultStore = null
            childStores.clear()
        }
        appContext = context
        if (selection == null) selection = Selection(NoCacheKey, NoCacheKey)
    }
}
