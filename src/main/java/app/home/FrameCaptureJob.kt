/*
 * Gets a small preview bitmap for a given time. It first tries a capture from the current
 * SurfaceView, and otherwise extracts a 320x180 frame through FrameExtractor. A frame that is
 * found is published to prefetchFrameAccessor as a FilmPreview and passed to
 * AppEnvironment.saveFrame before it is returned. A null result means no frame was found and no
 * state was changed.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import androidx.compose.runtime.MutableState
import remote.AppEnvironment

internal suspend fun frameCaptureJob(stateIndex: Long, input: Context, frameExtractor: FrameExtractor, prefetchAccessor: MutableState<SurfaceView?>, prefetchFrameAccessor: MutableState<FilmPreview?>, refreshCallback: String, onUpdate: PrefetchRequest): Bitmap? {

    val surfaceView = prefetchAccessor.value
    val surfaceFrame = if (surfaceView != null) captureSmallFrame(surfaceView) else null

    val frame = surfaceFrame
        ?: if (thumbnailRetriever == true) null else {
            if (needsCopyFallback(input)) {
                frameExtractor.extractFrameFallback(refreshCallback, stateIndex, 320, 180, true)
            } else frameExtractor.extractFrame(refreshCallback, stateIndex, 320, 180, false)
        }
    if (frame == null) return null

    prefetchFrameAccessor.value = FilmPreview(
        refreshCallback,
        stateIndex,
        frame
    )
    AppEnvironment.saveFrame(
        refreshCallback,
        frame,
        ListenerCallback(onUpdate, 0)
    )
    return frame
}
