/*
 * Keeps two volatile cache slots for frames. loadFrame decodes a key frame at the environment's
 * frame size and wraps its bitmap on the default dispatcher, but it does not store the result in
 * either slot. films lists the films it can decode from. findNearest searches both slots for the closest matching entry.
 */
package app.home

import android.content.Context
import remote.AppEnvironment
import remote.FilmEntry
import remote.GridLayout
import remote.ThumbnailDrawRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object FrameCache {
    @JvmField
    @Volatile
    var primaryCache: FrameCacheEntry? = null

    @JvmField
    @Volatile
    var secondaryCache: FrameCacheEntry? = null

    suspend fun loadFrame(context: Context, refreshCallback: String, timeMs: Long): FrameCacheEntry? {

        val loadedFrame = WallpaperFilm.loadKeyFrame(
            context,
            refreshCallback,
            timeMs,
            AppEnvironment.screenWidth,
            AppEnvironment.screenHeight,
            false
        )
        if (loadedFrame == null) return null

        val halBitmap = loadedFrame.bitmap
        val frameHolder = withContext(Dispatchers.Default, ThumbnailDrawRequest(halBitmap))
        return FrameCacheEntry(
            loadedFrame.timeMs,
            refreshCallback,
            frameHolder
        )
    }

    // The films whose frames can be decoded in the app: the videos of the local library
    @JvmStatic
    fun films(context: Context): List<FilmEntry> = GridLayout.INSTANCE.listVideos(context)

    @JvmStatic
    fun findNearest(timeMs: Pair<String, Long>): FrameCacheEntry? {
        val primaryCache = arrayOf(this.primaryCache, secondaryCache)
        val frameHolder = primaryCache.filterNotNull()
        val refreshCallback = ArrayList<FrameCacheEntry>()
        for (frame in frameHolder) {
            // An entry matches only if its key equals the pair's first element and its time is
            // within 30 seconds of the second. For example, a target of 100000 ms accepts 70000 to
            // 130000, and the closest entry wins.
            if (frame.key == timeMs.first && Math.abs(frame.timeMs - timeMs.second) <= 30_000L) refreshCallback.add(frame)
        }
        return refreshCallback.minByOrNull { Math.abs(it.timeMs - timeMs.second) }
    }
}
