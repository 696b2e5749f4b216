/*
 * Loads a thumbnail for a cache key, capped at the maximum size set in ViewConfig, and builds its
 * preview on Dispatchers.Default. It wraps the preview with the returned stamp; latest holds the
 * result most recently published by the poller.
 */
package app.home

import android.content.Context
import app.belverix.ViewConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ThumbnailLoader2 {
    @Volatile
    var active: Boolean = false

    @Volatile
    var latest: ThumbnailResult? = null

    suspend fun load(context: Context, cacheKey: String, sourceStamp: Long): ThumbnailResult? {
        val maxW = ViewConfig.MaxW
        val maxH = ViewConfig.MaxH
        // Returns null when loadThumbnailBitmap yields nothing. The stamp in the result is the one
        // it returns, not sourceStamp.
        val raw = loadThumbnailBitmap(context, cacheKey, sourceStamp, maxW, maxH) ?: return null
        val bitmap = raw.first
        val stamp = raw.second
        val out = withContext(Dispatchers.Default) { ViewConfig.buildPreview(bitmap) }
        return ThumbnailResult(stamp, cacheKey, out)
    }
}
