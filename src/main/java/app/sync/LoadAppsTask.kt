/*
 * Loads the launchable apps off the main thread, keeps them as the view model's allPackages,
 * rebuilds the tiles, marks the view model loaded and preloads their art.
 */
package app.sync

import android.app.Application
import app.launcher.TileLoader
import app.launcher.loadLauncherApps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAppsTask(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val app = vm.getApplication<Application>()
        val apps = withContext(Dispatchers.IO) {
            loadLauncherApps(app, vm.packageFilter as ((Set<String>) -> Set<String>?)?)
        }
        vm.allPackages = apps
        vm.refreshUi()
        vm.loaded.value = true
        // The web admin's layout reports ready once the first load has made tiles.
        TileLoader.loaded = apps
        vm.preloadEntries()
    }
}
