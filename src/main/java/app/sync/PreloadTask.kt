/*
 * Gets the tiles' pictures ready to draw, the first screenful before the rest.
 */
package app.sync

import app.launcher.AppEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadTask(
    viewModel: HomeViewModel,
    private val all: List<AppEntry>,
    private val first: List<AppEntry>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            // A locked-down home hands entries without art, which AppEntry.hashCode cannot hash: compare, do not hash.
            for (entry in first + (all - first)) {
                entry.art?.firstImage?.a?.prepareToDraw()
            }
        }
    }
}
