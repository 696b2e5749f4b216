/*
 * Loads tile bitmaps list by list: every tile in a list gets its own async TileBitmapLoader, using
 * the shared cell size, width and insets.
 */
package app.home

import app.launcher.TileData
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

/**
 * Gets one tile's pictures ready to draw at the grid's cell size (the bitmaps are uploaded once,
 * so the first frame that shows the tile does not stall) and keeps them in [TileBitmapCache].
 */
internal fun TileBitmapLoader(
    tileData: TileData,
    cellSizePx: Int,
    measuredWidthPx: Int,
    topInsetPx: Float,
    bottomInsetPx: Float
) {
    for (image in listOf(tileData.firstImage, tileData.secondImage, tileData.thirdImage)) {
        val bitmap = image?.a ?: continue
        bitmap.prepareToDraw()
        TileBitmapCache.allImages.add(image)
    }
}

/** The pictures prepared so far. */
internal object TileBitmapCache {
    @JvmField
    val allImages: MutableSet<h0.g_2> = java.util.Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap())
}
