/*
 * Gets the tiles' pictures ready to draw, the first screenful before the rest.
 */
package app.sync

import app.launcher.AppEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadTask(
    private val viewModel: HomeViewModel,
    private val all: List<AppEntry>,
    private val first: List<AppEntry>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            for (entry in first + (all - first.toSet())) {
                entry.art?.firstImage?.a?.prepareToDraw()
            }
        }
    }
}
