/*
 * Pictures of the wallpaper film taken for the screensaver, so that the home screen can come back
 * onto the point the screensaver's film reached. load decodes the film's frame at a position at
 * screen size, in the app (WallpaperFilm.loadKeyFrame), and wraps it with the position it stands
 * at. latest holds the result most recently published by the poller (the last one taken ahead of
 * the running film), atLeave the picture of the point where the home film was let go.
 */
package app.home

import android.content.Context
import remote.AppEnvironment

object ThumbnailLoader2 {
    @Volatile
    var active: Boolean = false

    @Volatile
    @JvmField
    var latest: ThumbnailResult? = null

    @Volatile
    @JvmField
    var atLeave: ThumbnailResult? = null

    suspend fun load(context: Context, cacheKey: String, sourceStamp: Long): ThumbnailResult? {
        val maxW = AppEnvironment.screenWidth
        val maxH = AppEnvironment.screenHeight
        // Returns null when the frame can't be decoded. The stamp in the result is the one the
        // decoder returns, not sourceStamp.
        val raw = WallpaperFilm.loadKeyFrame(context, cacheKey, sourceStamp, maxW, maxH, true) ?: return null
        return ThumbnailResult(raw.timeMs, cacheKey, raw.bitmap)
    }

    /** The newest picture of the film let go at leftAt, or null. */
    @JvmStatic
    fun forLeftAt(leftAt: Pair<String, Long>): ThumbnailResult? =
        listOfNotNull(latest, atLeave).filter { it.source == leftAt.first }.maxByOrNull { it.positionMs }
}
