/*
 * Decodes a wallpaper film's key frame in the app, on its own single thread: the sync frame at or
 * before a position, from the film's file through MediaMetadataRetriever, scaled to cover the asked
 * size. The last film's open retriever is kept between decodes (its index is kept), except on old
 * systems (legacy), where each decode opens and releases its own. cancel releases the kept one.
 * The thread, the kept retriever and its path are those of a ThumbnailLoader.
 */
package app.films

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import app.home.ThumbnailLoader
import remote.BitmapDecoder
import remote.FilmEntry

object KeyFrameDecoder {
    private val loader = ThumbnailLoader()

    @JvmField
    val executor: ExecutorService = loader.executor

    @JvmField
    val dispatcher: CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** Decodes on the calling thread (callers run it on dispatcher); throws when the film gives no frame. */
    @JvmStatic
    fun decodeBlocking(context: Context, film: FilmEntry, legacy: Boolean, positionMs: Long, width: Int, height: Int): DecodedFrame {
        val startedAt = SystemClock.elapsedRealtime()
        val path = film.file.path
        val indexKept = !legacy && loader.retriever != null && loader.currentPath == path
        val retriever = if (indexKept) loader.retriever else {
            cancel()
            MediaMetadataRetriever().also { opened ->
                try {
                    opened.setDataSource(path)
                } catch (e: Exception) {
                    runCatching { opened.release() }
                    throw e
                }
            }
        }
        val readAt = SystemClock.elapsedRealtime()
        try {
            val frame = retriever.getFrameAtTime(positionMs * 1000L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
                ?: throw IllegalStateException("no frame at $positionMs ms")
            val decodedAt = SystemClock.elapsedRealtime()
            val bitmap = BitmapDecoder.scaleBitmapFill(frame, width, height)
            val done = SystemClock.elapsedRealtime()
            return DecodedFrame(bitmap, positionMs, "MediaMetadataRetriever", film.file.length(), indexKept,
                readAt - startedAt, decodedAt - readAt, done - decodedAt)
        } finally {
            if (legacy) {
                runCatching { retriever.release() }
            } else {
                loader.retriever = retriever
                loader.currentPath = path
            }
        }
    }

    /** Lets go of the kept film; the next decode opens it again. */
    @JvmStatic
    fun cancel() {
        loader.release()
    }
}
