/*
 * Gets a small preview bitmap for a given time. It first tries a capture from the current
 * SurfaceView, and otherwise extracts a 320x180 frame through the frame repository (not when the
 * film's frames are decoded in the app only). A frame that is found is published to
 * prefetchFrameAccessor as a FilmPreview and kept as the live film's frame, and the film's state
 * is marked ready, before it is returned. A null result means no frame was found and no
 * state was changed.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import androidx.compose.runtime.MutableState
import app.films.WallpaperStore

internal suspend fun frameCaptureJob(stateIndex: Long, input: Context, frameExtractor: TileRepository, prefetchAccessor: MutableState<SurfaceView?>, prefetchFrameAccessor: MutableState<FilmPreview?>, refreshCallback: String, onUpdate: VersionState): Bitmap? {

    val surfaceView = prefetchAccessor.value
    val surfaceFrame = if (surfaceView != null) WallpaperFilm.captureFrame(surfaceView) else null

    val frame = surfaceFrame
        ?: if (FilmSupport.filmInApp) null else {
            if (FilmSupport.hasTclExtractor(input)) {
                frameExtractor.loadBitmap(refreshCallback, stateIndex, 320, 180, true)
            } else frameExtractor.loadBitmap(refreshCallback, stateIndex, 320, 180, false)
        }
    if (frame == null) return null

    prefetchFrameAccessor.value = FilmPreview(
        refreshCallback,
        stateIndex,
        frame
    )
    WallpaperStore.liveFrame = frame
    WallpaperStore.liveFrameAt = refreshCallback to stateIndex
    onUpdate.setReady(true)
    return frame
}
