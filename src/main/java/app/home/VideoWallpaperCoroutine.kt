/*
 * Runs the video wallpaper's start and stop as one suspend call. When useVideo is set, it waits
 * briefly for frames and for any earlier picture job, consumes a pending screensaver handoff, then
 * reuses or creates the player, publishes it in wallpaperState and cache.videoState, and starts
 * playback with a volume fade-in. Otherwise it either keeps the film through runSequence or stops
 * it. When paused, it captures a frame at the current position so the wallpaper store can show that
 * frame while the volume fades out. The stopped player is released at once after a picture
 * handover, or after two minutes otherwise.
 */
package app.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.diagnostics.Logger
import app.films.WallpaperStore

class VideoWallpaperCoroutine(
    private val useVideo: Boolean,
    private val volume: Animatable<Float, AnimationVector1D>,
    private val pictureState: MutableState<Job?>,
    private val wallpaperState: MutableState<H1.t_2?>,
    private val context: Context,
    private val sourceFlow: MutableState<*>,
    private val frameFlow: MutableState<*>,
    private val scope: CoroutineScope,
    private val isPaused: MutableState<Boolean>,
    private val resumeFlow: MutableState<*>,
    private val cache: WallpaperHolder,
    private val idleFlow: MutableState<Boolean>,
    private val enabledFlow: MutableState<Boolean>,
    private val settingFlow: MutableState<Boolean>,
    private val pictureFlow: MutableState<Boolean>
) {
    suspend fun run() {
        if (useVideo) {
            // Two frames are awaited before starting, and the 3000 ms timeout lets run continue
            // even if no frame ever arrives.
            withTimeoutOrNull(3000L) { repeat(2) { withFrameNanos { } } }

            // let a previous picture job finish before the film takes over
            val previousJob = pictureState.value
            if (previousJob != null) {
                // The join is capped at 1500 ms; if the earlier job is still running then, the
                // film starts anyway and that job is not cancelled.
                withTimeoutOrNull(1500L) { previousJob.join() }
            }

            // A handoff is only consumed when no player exists yet, and pending is cleared before
            // the restore call, so it is used once even when the restore returns false.
            if (wallpaperState.value == null) {
                val pending = ThumbnailLoader2.latest
                if (pending != null) {
                    ThumbnailLoader2.latest = null
                    if (WallpaperStore.restore(pending.positionMs, pending.source, pending.frame)) {
                        Logger.log("video wallpaper: back from the screensaver onto its picture (${pending.source} at ${pending.positionMs} ms)")
                    }
                }
            }

            // An existing player is reused; a new one is stored in both wallpaperState and
            // cache.player, and a null from createVideoPlayer ends run with nothing started.
            val player = wallpaperState.value
                ?: createVideoPlayer(context, sourceFlow, frameFlow, scope, isPaused, volume, resumeFlow)?.also {
                    wallpaperState.value = it
                    cache.videoState = it
                }
                ?: return

            // The same player object must also be a Z.a_2 and an H1.H_2, or these casts throw;
            // mediaId is null when c() returns null.
            val mediaId = (player as Z.a_2).c()?.a
            val exo = player as H1.H_2
            Logger.log("video wallpaper starts ($mediaId at ${exo.u()} ms, idle ${idleFlow.value})")
            WallpaperFilm.rewindIfSlept(player, "video wallpaper")
            WallpaperStore.picture.value = null
            if (exo.z() == 1) {
                exo.G()
            }
            exo.P(true)
            // This collect keeps running until the coroutine is cancelled, so every new frameFlow
            // value animates the volume back to 1f.
            snapshotFlow { frameFlow.value }.collect { volume.animateTo(1f) }
            return
        }

        // With no player there is nothing to keep or stop.
        val wallpaper = wallpaperState.value ?: return

        // When not paused, the film is kept only if it is audible and enabled and runSequence
        // succeeds; otherwise the volume drops to 0 with no fade and the wallpaper is stopped.
        if (!isPaused.value) {
            if (volume.value > 0f && enabledFlow.value) {
                if (runSequence(volume, context, resumeFlow, sourceFlow, cache, wallpaperState, frameFlow, wallpaper)) {
                    return
                }
            }
            volume.snapTo(0f)
            restorePicture(scope, wallpaperState, cache, frameFlow, context, resumeFlow, sourceFlow, pictureState)
            return
        }

        val foreground = wallpaper as Z.a_2
        foreground.f()

        val player = wallpaper as H1.H_2
        Logger.log("video wallpaper stops at " + player.u() + " ms")

        if (volume.value > 0f) {
            val playable = foreground.c()
            val videoPath = playable?.a
            val resumePosition = player.u()

            // wait for the picture to be ready while the setting and the pause still hold
            val handedOver = if (settingFlow.value && videoPath != null) {
                coroutineScope {
                    snapshotFlow { pictureFlow.value || !(settingFlow.value && isPaused.value) }.first { it }
                    pictureFlow.value
                }
            } else {
                false
            }

            // The pause may have been lifted during the wait above.
            if (isPaused.value) {
                val frame = videoPath?.let {
                    loadFrame(context, resumeFlow, sourceFlow, it, resumePosition, true)
                }
                if (frame != null) {
                    WallpaperStore.restore(frame.second, videoPath, frame.first)
                }
                if (handedOver) {
                    Logger.log("video wallpaper picture takes over from the stopped film")
                }
                volume.animateTo(
                    0f,
                    tween(durationMillis = if (frame != null) 320 else 600, easing = j3.e_2.a)
                )
                // After a handover the player is released at once instead of after the two-minute
                // delay.
                if (handedOver) {
                    releaseVideoPlayer(cache, wallpaperState, frameFlow)
                    return
                }
            } else {
                // If the pause was lifted while waiting, the same keep-or-stop rule as the
                // unpaused path applies.
                if (enabledFlow.value &&
                    runSequence(volume, context, resumeFlow, sourceFlow, cache, wallpaperState, frameFlow, wallpaper)
                ) {
                    return
                }
                volume.snapTo(0f)
                restorePicture(scope, wallpaperState, cache, frameFlow, context, resumeFlow, sourceFlow, pictureState)
                return
            }
        }

        // keep the stopped player around for a while before releasing it
        delay(120000L)
        // Cancelling this coroutine during the 120000 ms delay skips this release, which leaves
        // the player in wallpaperState and cache.
        releaseVideoPlayer(cache, wallpaperState, frameFlow)
    }
}
