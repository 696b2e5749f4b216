/*
 * Where the home wallpaper's stills come from: frames of a film at a point, from the frames kept in
 * FrameCache (within 30 s of it, when the exact frame is not needed) or decoded in the app
 * (WallpaperFilm.loadKeyFrame; loadBitmap, fetchPage to Java); loadState falls back to the saved
 * frame. decoder is the key-frame decoder it uses; releasing the wallpaper cancels it on its own
 * thread. resolve opens a film in a ThumbnailLoader (its retriever, kept while the film stays the
 * same); load does that on the loader's thread, one at a time.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.State
import android.media.MediaMetadataRetriever
import app.films.KeyFrameDecoder
import app.films.WallpaperStore
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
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

    private val opening = Mutex()

    /** The film's frame at position, width by height; quiet leaves out the decode log. */
    @JvmName("fetchPage")
    suspend fun loadBitmap(filmId: String, position: Long, width: Int, height: Int, quiet: Boolean): Bitmap? =
        WallpaperFilm.loadKeyFrame(context, filmId, position, width, height, quiet)?.bitmap

    /**
     * The film's frame at position: from the kept frames unless exact, else decoded; with fallback,
     * the saved frame of the film when neither gives one.
     */
    suspend fun loadState(filmId: String, position: Long, width: Int, height: Int, exact: Boolean, quiet: Boolean,
            fallback: Boolean): Bitmap? {
        if (!exact) FrameCache.findNearest(filmId to position)?.let { return it.holder.frame }
        return loadBitmap(filmId, position, width, height, quiet)
            ?: if (fallback) WallpaperStore.loadSavedFrame(width, height, filmId) else null
    }

    /** The loader's retriever opened on the film key (kept when it is open on it already); null for an unknown film. */
    fun resolve(loader: ThumbnailLoader, key: String): MediaMetadataRetriever? {
        val film = FrameCache.films(context).firstOrNull { it.id == key } ?: return null
        val path = film.file.path
        loader.retriever?.takeIf { loader.currentPath == path }?.let { return it }
        loader.release()
        return MediaMetadataRetriever().also {
            try { it.setDataSource(path) } catch (e: Exception) { it.release(); throw e }
            loader.retriever = it
            loader.currentPath = path
        }
    }

    /** resolve on the loader's own thread, one film opening at a time. */
    suspend fun load(key: String, loader: ThumbnailLoader): MediaMetadataRetriever? =
        withContext(loader.executor.asCoroutineDispatcher()) { opening.withLock { resolve(loader, key) } }
}
