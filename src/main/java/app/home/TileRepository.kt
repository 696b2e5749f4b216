/*
 * Where the home wallpaper's stills come from: frames of a film at a point, from the frames kept in
 * FrameCache (within 30 s of it, when the exact frame is not needed) or decoded in the app
 * (WallpaperFilm.loadKeyFrame). decoder is the key-frame decoder it uses; releasing the wallpaper
 * cancels it on its own thread.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.State
import app.films.KeyFrameDecoder
import remote.AppEnvironment

class TileRepository(context: Context) {
    private val context: Context = context.applicationContext ?: context

    @JvmField
    val decoder = KeyFrameDecoder

    /** The picture of the point leftAt; exact needs the frame at that very point. */
    suspend fun pictureFor(context: Context, leftAt: Pair<String, Long>, exact: Boolean): Bitmap? {
        if (!exact) FrameCache.findNearest(leftAt)?.let { return it.holder.frame }
        return loadBitmap(leftAt.first, leftAt.second, AppEnvironment.screenWidth, AppEnvironment.screenHeight, false)
    }

    /** The frame the film mediaId shows at position, to leave the wallpaper on. */
    suspend fun grabFrame(mediaId: String, position: Long, exact: State<Boolean>): Bitmap? =
        pictureFor(context, mediaId to position, exact.value)

    /** The film's frame at position, width by height; quiet leaves out the decode log. */
    suspend fun loadBitmap(filmId: String, position: Long, width: Int, height: Int, quiet: Boolean): Bitmap? =
        WallpaperFilm.loadKeyFrame(context, filmId, position, width, height, quiet)?.bitmap
}
