/*
 * The wallpaper film's steps around its player (WallpaperFilmRunner): waiting for the film to be
 * asked for, settling a film resumed from the screensaver's point, freezing a visible film on a
 * still of where it stands, letting go of the player, and waiting for a still to be drawn. Frames
 * are decoded in the app unless decoding is stuck on this firmware; then copies of the surface
 * are preferred, and on a TV that shows stills only a still is not held for the film to stop.
 */
package app.home

import android.content.Context
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import app.diagnostics.Logger
import app.films.WallpaperStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import remote.AppEnvironment

object ScrollAnimator {
    val preferSurfaceCopy: Boolean
        get() = FilmSupport.appContext?.let { !canDecodeFrames(it) } ?: false

    val skipStillWait: Boolean
        get() = WallpaperStore.stillOnly

    @JvmStatic
    fun canDecodeFrames(context: Context): Boolean = !FilmSupport.isStuckBoot(context)

    /** Waits until the film is asked for (a film already showing needs no asking), then marks it on. */
    suspend fun awaitFilm(filmAlpha: Animatable<Float, AnimationVector1D>, startRequest: MutableState<Boolean>, filmState: MutableState<Boolean>) {
        if (filmAlpha.value <= 0f) {
            snapshotFlow { startRequest.value }.first { it }
            startRequest.value = false
        }
        filmState.value = true
    }

    /** Once a film resumed from the screensaver's point plays on, that point and its pictures are spent. */
    fun settleResumedFilm(context: Context, filmAlpha: Animatable<Float, AnimationVector1D>, marker: TileRepository, filmState: MutableState<Boolean>,
            stopFilm: MutableState<Boolean>, player: MutableState<H1.t_2?>, resume: Pair<String, Long>) {
        if (stopFilm.value || !filmState.value) return
        WallpaperStore.backFromScreensaver = false
        ThumbnailLoader2.latest = null
        ThumbnailLoader2.atLeave = null
        val current = player.value ?: return
        val id = current.currentMediaItem?.mediaId ?: return
        WallpaperStore.savePosition(current.currentPosition, id, true)
        Logger.log("wallpaper film goes on from the screensaver's point (${resume.first} at ${resume.second} ms)")
    }

    /** Pauses the film and shows a still of where it stands: a copy of its surface, else a decoded frame. */
    suspend fun freezeFilm(context: Context, filmAlpha: Animatable<Float, AnimationVector1D>, marker: TileRepository,
            surfaceView: MutableState<SurfaceView?>, filmState: MutableState<Boolean>, moving: H1.t_2) {
        moving.pause()
        filmState.value = false
        val id = moving.currentMediaItem?.mediaId ?: return
        val position = moving.currentPosition
        val view = surfaceView.value
        val still = view?.let { WallpaperFilm.copyWallpaperFrame(it) }
            ?: marker.loadBitmap(id, position, view?.width ?: AppEnvironment.screenWidth, view?.height ?: AppEnvironment.screenHeight, false)
        if (still != null) {
            WallpaperStore.showPicture(still)
            WallpaperStore.saveFrame(still, id, position)
        } else {
            WallpaperStore.savePosition(position, id, true)
        }
    }

    /** Lets go of the film's player and its decoder. */
    fun releaseFilm(marker: TileRepository, film: VersionState, player: MutableState<H1.t_2?>, filmStarted: MutableState<Boolean>) {
        runCatching { marker.decoder.executor.execute { marker.decoder.cancel() } }
        player.value?.release()
        player.value = null
        film.player = null
        film.handle = null
        film.film.value = null
        filmStarted.value = false
    }

    /** Waits (at most 1 s) for the still to be drawn, then marks it ready. */
    suspend fun awaitStill(film: VersionState) {
        withTimeoutOrNull(1000L) { repeat(2) { withFrameNanos { } } }
        film.setReady(true)
    }
}
