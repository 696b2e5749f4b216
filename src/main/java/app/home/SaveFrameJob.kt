/*
 * Takes the frame at frameTimeMs of a library film, scaled to cover the requested size, keeps it
 * as a JPEG under fileName beside the film, and returns it (null when the film gives no frame).
 * The work runs on the key-frame decoder's thread.
 */
package app.home

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.films.KeyFrameDecoder
import java.io.File
import kotlinx.coroutines.withContext
import remote.BitmapDecoder
import remote.FilmEntry

internal suspend fun saveFrameJob(
    entry: FilmEntry,
    fileName: String,
    frameTimeMs: Long,
    width: Int,
    height: Int
): Any? {
    val uri = entry.file
    val work = {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(uri.path)
            retriever.getFrameAtTime(frameTimeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?.let { BitmapDecoder.scaleBitmapFill(it, width, height) }
                ?.also { frame -> File(uri.parentFile, fileName).outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        } finally {
            runCatching { retriever.release() }
        }
    }
    return withContext(KeyFrameDecoder.dispatcher) { work() }
}
