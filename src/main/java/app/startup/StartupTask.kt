/*
 * The home screen's start-up jobs. Kind 8 points the tile, icon and art stores at their
 * directories and reads the home settings, the source looks and the art library, then rebuilds the
 * tiles. Kind 9 shows the first-run status message once and remembers that it did. Kind 7 (the
 * command bridge's start, CommandBridge variant 1, run by BackgroundRunner) only readies those
 * stores, for the home view model that holds the tiles (TileLoader.tileOwner).
 */
package app.startup

import android.app.Application
import android.content.SharedPreferences
import app.launcher.IconCache
import app.orchard.tv.R
import app.launcher.LibraryIndex
import app.launcher.LocalizedStrings
import app.launcher.SourceLookStore
import app.launcher.TileStorage
import app.launcher.TileLoader
import app.settings.Settings
import app.sync.HomeViewModel
import app.theme.StatusIcon
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupTask(
    private val viewModel: HomeViewModel,
    private val prefs: SharedPreferences?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, kind: Int) : this(viewModel, null, kind)

    constructor(kind: Int) : this(TileLoader.tileOwner as HomeViewModel, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val app = viewModel.getApplication<Application>()
        when (kind) {
            7 -> init(app)
            8 -> {
                init(app)
                withContext(Dispatchers.Main) { viewModel.refreshUi() }
            }
            else -> {
                // Launched from HomeViewModel's init, before its message state is made: the
                // message waits for the view model to be built.
                kotlinx.coroutines.yield()
                viewModel.updateViewMessage(StatusIcon.Home, app.getString(R.string.app_name))
                prefs?.edit()?.putBoolean("status_prompt_seen", true)?.apply()
            }
        }
    }

    companion object {
        @JvmStatic
        fun init(app: Application) {
            Settings.init(app)
            // Pointed at this application's directories every time, so a new application object
            // (a fresh process, or a fresh test) never writes into an old one's.
            IconCache.cacheDir = File(app.filesDir, "icons").apply { mkdirs() }
            TileStorage.dir = File(app.cacheDir, "tiles").apply { mkdirs() }
            // The tile names the web admin gave (BackgroundWork keeps them in "tile_labels"), read
            // once per application.
            if (LocalizedStrings.context !== app) {
                LocalizedStrings.labels.value = app.getSharedPreferences("tile_labels", 0).all.filterValues { it is String }
            }
            LocalizedStrings.context = app
            SourceLookStore.loadLooks(app)
            LibraryIndex.init(app)
        }
    }
}
