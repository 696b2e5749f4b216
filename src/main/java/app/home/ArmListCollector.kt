/*
 * Loads tile bitmaps list by list: every tile in a list gets its own async TileBitmapLoader, using
 * the shared cell size, width and insets.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.collectArmLists(
    selectedArmIndex: Int,
    centerScale: Float,
    reverseLoad: Boolean,
    assignments: ArrayList<List<TileData>>,
    gridCellSizePx: Int,
    measuredWidthPx: Int,
    topInsetPx: Float,
    bottomInsetPx: Float
) {
    try {
        for (tiles in assignments) {
            // Tiles of one list run concurrently, and awaitAll suspends until all of them finish.
            // The next list therefore starts only afterwards, and any failure leaves the loop
            // through finally.
            tiles.map { TileData ->
                async {
                    TileBitmapLoader(
                        tileData = TileData,
                        cellSizePx = gridCellSizePx,
                        measuredWidthPx = measuredWidthPx,
                        topInsetPx = topInsetPx,
                        bottomInsetPx = bottomInsetPx
                    )
                }
            }.awaitAll()
            withContext(Dispatchers.Main) { }
        }
    } finally {
        if (!reverseLoad) {
            TileBitmapCache.allImages
        }
    }
}
