/*
 * Drives a wallpaper video through one of two paths chosen by resumeFilm. When resuming, it waits
 * for the film to be requested and builds a player if none exists, starting the film that was
 * playing at its saved position. It then starts playback, waits until filmStarted turns true and
 * fades filmAlpha in. Otherwise it takes a still of the current frame: first a surface copy, then
 * decoded frames, then a copy made once the film is quiet. It saves that still, fades or snaps
 * filmAlpha out and releases the player through ScrollAnimator. The MutableState fields are shared
 * with the caller, so flags such as stopFilm are read again after each wait.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.coroutines.QuietWait
import app.diagnostics.Logger
import app.theme.Easings
import app.player.PlayerHandle
import app.storage.CacheProvider
import app.films.WallpaperStore
import remote.AppEnvironment
import app.wallpaper.FilmCatalog
import app.wallpaper.FilmPlayers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs

/**
 * Runs the wallpaper film: starts it when resuming, otherwise keeps a still of
 * the frame it is on and hands the wallpaper back to the picture.
 */
class WallpaperFilmRunner(
    private val film: VersionState,
    private val resumeFilm: Boolean,
    private val filmAlpha: Animatable<Float, AnimationVector1D>,
    private val context: Context,
    private val marker: TileRepository,
    private val player: MutableState<H1.t_2?>,
    private val startRequest: MutableState<Boolean>,
    private val filmState: MutableState<Boolean>,
    private val filmFailed: MutableState<Boolean>,
    private val filmStarted: MutableState<Boolean>,
    private val stopFilm: MutableState<Boolean>,
    private val surfaceView: MutableState<SurfaceView?>,
    private val keepCurtain: MutableState<Boolean>,
    private val preview: MutableState<FilmPreview?>,
    private val previewPending: MutableState<Boolean>,
    private val stillKey: MutableState<Any?>,
    private val onQuiet: MutableState<() -> Unit>) {

    suspend fun play() {
        // Readiness is cleared first, so the later isReady() checks reflect only what happens
        // after this point.
        film.setReady(false)

        if (resumeFilm) {
            if (player.value == null) {
                // Only a missing player makes the run wait here; an existing player skips straight
                // on.
                ScrollAnimator.awaitFilm(filmAlpha, startRequest, filmState)
            }

            // The resume point is taken only when a new player will be built, and a non-null value
            // later leads to settleResumedFilm after the fade-in.
            val resume = if (player.value == null) WallpaperStore.resumePoint() else null

            // The flag is consumed, so the 2.5 s pause happens once each time InputFocus.justLeft
            // is set.
            if (player.value == null && InputFocus.justLeft) {
                InputFocus.justLeft = false
                Logger.log("wallpaper film waits 2500 ms for the input just left to close")
                delay(2500L)
            }

            var current = player.value
            if (current == null) {
                val cache = CacheProvider.cacheFor(context)
                val legacy = Build.VERSION.SDK_INT < 24
                // A resume point wins over the saved point; if both are null, the catalog is asked
                // with a null id and playback starts at 0.
                val point = WallpaperStore.resumePoint() ?: WallpaperStore.savedPoint()

                filmFailed.value = false

                val films = FilmCatalog.films(context, point?.first)
                // Only the film that was playing resumes at its old position.
                val resumed = films.first().takeIf { it.id == point?.first }

                val pending = X3.r()
                val started = X3.p_2()
                val created = FilmPlayers.createPlayer(context, cache, false)
                created.S()
                val listener = WallpaperFilmListener(started, film, created, pending, filmStarted as O.a0_2<*>, context, stopFilm as O.a0_2<*>)
                created.I(listener)
                // The handle is set on film before any media sources are given to the player.
                film.handle = PlayerHandle(created, cache, legacy)

                val sources = films.map { FilmPlayers.mediaSource(it, cache, legacy) }
                // Playback starts at the first source, and only a first film whose id matches the
                // point's id gets the saved offset. Example: point (id, 42000) with that film
                // first starts at 42000 ms, and any other first film starts at 0.
                created.N(sources, 0, if (resumed != null && point != null) point.second else 0L)

                // The surface view is passed only if the caller already has one.
                surfaceView.value?.let { created.V(it) }
                created.G()

                // The new player is published to film, the shared player state and current, so the
                // code below treats new and existing players alike.
                film.player = created
                film.film.value = films.first()
                player.value = created
                current = created
            }

            // Both casts assume the player object implements H1.H_2 and Z.a_2; any other type
            // throws ClassCastException.
            val impl = current as H1.H_2
            val state = impl.z()
            val id = (current as Z.a_2).c()?.a
            val startPosition = impl.u()
            Logger.log("wallpaper film starts (state $state, $id at $startPosition ms)")
            WallpaperFilm.rewindIfSlept(current, "wallpaper film")

            // Any still kept from an earlier stop is dropped now that the film will play.
            WallpaperStore.picture.value = null

            // Idle players are prepared again before playing.
            if (impl.z() == 1) {
                impl.G()
            }
            impl.P(true)

            // Waits with no timeout for filmStarted, which is handed to FilmPlayerListener
            // whenever a new player is built; the fade-in begins only after it turns true.
            snapshotFlow { filmStarted.value }.first { it }

            Logger.log("wallpaper film moving")
            filmAlpha.animateTo(1f, tween(1200, easing = Easings.fade))

            // Without a resume point, either because the player already existed or because none
            // was saved, the run ends after the fade-in.
            if (resume == null) return

            // The resumed film plays visibly for 5 s before settleResumedFilm is called with the
            // resume point.
            delay(5000L)
            ScrollAnimator.settleResumedFilm(context, filmAlpha, marker, filmState, stopFilm, player, resume)
            return
        }

        // With no player there is nothing to stop or capture.
        val moving = player.value ?: return

        // When stopFilm is false, a visible film is frozen unless the curtain is kept or pinned,
        // and the player is released at once.
        if (!stopFilm.value) {
            if (filmAlpha.value > 0f && !keepCurtain.value && !FilmCurtain.pinned) {
                ScrollAnimator.freezeFilm(context, filmAlpha, marker, surfaceView, filmState, moving)
            }

            ScrollAnimator.releaseFilm(marker, film, player, filmStarted)

            return
        }

        (moving as Z.a_2).f()

        // Only a visible film leaves a frame worth keeping.
        if (filmAlpha.value > 0f) {
            // A null key skips every marker.frame attempt below.
            val key = moving.c()?.a

            val impl = moving as H1.H_2
            val position = impl.u()

            // Without a surface view, the frame size falls back to the screen size.
            val width = surfaceView.value?.width ?: AppEnvironment.screenWidth

            val height = surfaceView.value?.height ?: AppEnvironment.screenHeight

            impl.d0()

            impl.videoDecoderCounters?.let {
                val dropped = it.droppedBufferCount
                Logger.log("wallpaper film dropped $dropped of ${it.renderedFrames + dropped} frames")
            }

            // The wallpaper is read before any still is shown, so it can be put back if no frame
            // is produced.
            val wallpaper = AppEnvironment.currentWallpaper()

            // A preview of the same film taken within 30 s stands in at once.
            val fresh = preview.value?.takeIf {
                // Example: a preview at 100000 ms with the film at 125000 ms differs by 25000 and
                // is used, while one at 131000 ms is not.
                it.film == key && abs(it.timestamp - position) <= 30_000L
            }

            if (fresh != null) {
                WallpaperStore.showPicture(fresh.bitmap)
                ScrollAnimator.awaitStill(film)
            }

            // The preview is dropped whether it was used or not, so a later stop cannot reuse it.
            preview.value = null

            var still: Bitmap? = null
            // A null surfaceCopyWorks still tries the copy; only an explicit false skips it.
            if (WallpaperFilm.copyResult != false) {
                val view = surfaceView.value
                if (view != null) {
                    still = WallpaperFilm.copyWallpaperFrame(view)
                }
            }

            if (still == null && key != null) {
                if (previewPending.value) {
                    // While a preview capture is pending, decoding starts only after 450 ms.
                    delay(450L)
                }

                if (ScrollAnimator.canDecodeFrames(context) && !ScrollAnimator.preferSurfaceCopy) {
                    still = marker.loadBitmap(key, position, width, height, false)
                }

                // A small frame shows while the full-size one is decoded.
                if (still == null && !film.isReady()) {
                    val thumbnail = marker.loadBitmap(key, position, 320, 180, false)
                    if (thumbnail != null) {
                        WallpaperStore.showPicture(thumbnail)
                        ScrollAnimator.awaitStill(film)
                    }
                }

                // Full size is tried again, first with the last argument true and then false.
                if (still == null) {
                    still = marker.loadBitmap(key, position, width, height, true)
                        ?: marker.loadBitmap(key, position, width, height, false)
                }

                // If every attempt fails after readiness was reached, an aerial:live wallpaper is
                // restored to the value read earlier.
                if (still == null && film.isReady()) {
                    if (AppEnvironment.selectedName() == "aerial:live" && wallpaper != null) {
                        AppEnvironment.setWallpaper(wallpaper)
                    }
                }
            }

            if (still == null) {
                if (ScrollAnimator.preferSurfaceCopy && key != null) {
                    // QuietWait runs in its own coroutine scope until the check built on stillKey
                    // and stopFilm ends it, and the surface is copied only if it reports quiet.
                    val check = FilmQuietCheck(stillKey, stopFilm)
                    val quiet: Boolean = coroutineScope(QuietWait(check, onQuiet.value))

                    var copied: Bitmap? = null
                    if (quiet) {
                        val view = surfaceView.value
                        if (view != null) {
                            copied = WallpaperFilm.copyFrame(view, view.width, view.height)
                        }
                    }

                    if (copied != null) {
                        WallpaperStore.saveFrame(copied, key, position)
                    }

                    // stopFilm is read again after the wait. If it is still set, the fade-out
                    // takes 320 ms with a saved copy and 600 ms without one; if it was cleared,
                    // the player is released now.
                    if (stopFilm.value) {
                        Logger.log(
                            if (copied != null) "wallpaper picture copied from the film left quiet"
                            else "wallpaper film: no frame; back to the last picture")
                        filmAlpha.animateTo(0f, tween(if (copied != null) 320 else 600, easing = Easings.fade))
                    } else {
                        film.setReady(false)
                        if (!keepCurtain.value && !FilmCurtain.pinned) {
                            filmAlpha.snapTo(0f)
                        }
                        ScrollAnimator.releaseFilm(marker, film, player, filmStarted)
                        return
                    }
                } else {
                    Logger.log("wallpaper film: no frame copied; back to the last picture")
                    filmAlpha.animateTo(0f, tween(600, easing = Easings.fade))
                }
            } else {
                // A null key is saved as an empty string.
                WallpaperStore.saveFrame(still, key ?: "", position)

                if (!film.isReady()) {
                    ScrollAnimator.awaitStill(film)
                }

                if (!ScrollAnimator.skipStillWait) {
                    // StillHold runs for at most 120 s; on timeout withTimeoutOrNull returns null
                    // and the run continues.
                    withTimeoutOrNull(120_000L, StillHold(stillKey, stopFilm))
                }

                if (stopFilm.value) {
                    Logger.log("wallpaper picture takes over from the stopped film")
                    filmAlpha.animateTo(0f, tween(320, easing = Easings.fade))
                } else {
                    film.setReady(false)
                    if (!keepCurtain.value && !FilmCurtain.pinned) {
                        filmAlpha.snapTo(0f)
                    }
                    ScrollAnimator.releaseFilm(marker, film, player, filmStarted)
                    return
                }
            }

            // Readiness is cleared once the still path has run, before the final hold.
            film.setReady(false)
        }

        // The player is kept for two more minutes after a stop, even when the film was invisible,
        // before it is released.
        delay(120_000L)
        ScrollAnimator.releaseFilm(marker, film, player, filmStarted)
    }
}
