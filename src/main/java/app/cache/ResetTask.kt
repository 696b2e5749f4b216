/*
 * Puts the home layout back to its first state: the stored order, hidden set and folders go, as
 * do the kept tiles; the next refresh starts the layout afresh.
 */
package app.cache

import android.app.Application
import app.control.HomeLayoutStores
import app.launcher.TileLoader
import app.launcher.TileStorage
import kotlinx.coroutines.CoroutineScope

class ResetTask(private val application: Application) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        application.getSharedPreferences("layout", 0).edit().clear().commit()
        HomeLayoutStores.defaultStore = null
        HomeLayoutStores.childStores.clear()
        TileStorage.dir?.listFiles()?.forEach { it.delete() }
        synchronized(TileLoader.entryCache) { TileLoader.entryCache.clear() }
    }
}
