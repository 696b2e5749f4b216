/*
 * Builds a BackgroundWork from the entry's file, the file name, the frame time and the requested
 * size. It then runs that work on StorageManager's dispatcher and returns its result.
 */
package app.home

import app.policy2.BackgroundWork
import remote.FilmEntry
import app.media.StorageManager
import kotlinx.coroutines.withContext

internal suspend fun saveFrameJob(
    entry: FilmEntry,
    fileName: String,
    frameTimeMs: Long,
    width: Int,
    height: Int
): Any? {
    val uri = entry.file
    val work = BackgroundWork(
        uri,
        fileName,
        frameTimeMs,
        width,
        height
    )
    return withContext(StorageManager.dispatcher) { work() }
}
