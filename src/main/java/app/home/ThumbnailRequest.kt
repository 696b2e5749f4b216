/*
 * The video wallpaper's player and its stills (ThumbnailRequestKt): createVideoPlayer makes the
 * player for the library video whose id sourceFlow holds (FilmPlayers: muted, looping), prepared
 * at the position resumeFlow holds, and marks frameFlow each time it draws its first frame.
 * loadFrame gives the video's frame at a position at screen size (VideoFrameLoader: decoded, or
 * the saved frame). runSequence keeps a film that is still the chosen video playing;
 * restorePicture stops the video wallpaper: it pauses it, shows its frame as the wallpaper's
 * picture and lets go of the player, in a job kept in pictureState. decoding is set while a frame
 * is being decoded.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.films.WallpaperStore
import app.storage.CacheProvider
import app.wallpaper.FilmPlayers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote.AppEnvironment

@Volatile
@JvmField
var decoding = false

fun createVideoPlayer(context: Context, sourceFlow: MutableState<*>, frameFlow: MutableState<*>, scope: CoroutineScope,
        isPaused: MutableState<Boolean>, volume: Animatable<Float, AnimationVector1D>, resumeFlow: MutableState<*>): H1.t_2? {
    val id = sourceFlow.value as? String ?: return null
    val film = FrameCache.films(context).firstOrNull { it.id == id } ?: return null
    val player = FilmPlayers.createPlayer(context, CacheProvider.cacheFor(context), false)
    @Suppress("UNCHECKED_CAST")
    player.I(object : y1.J_2 {
        override fun l() {
            (frameFlow as MutableState<Any?>).value = SystemClock.uptimeMillis()
        }
    })
    player.N(listOf(FilmPlayers.mediaSource(film, CacheProvider.cacheFor(context), false)), 0,
        (resumeFlow.value as? Number)?.toLong() ?: 0L)
    player.G()
    return player
}

suspend fun loadFrame(context: Context, resumeFlow: MutableState<*>, sourceFlow: MutableState<*>, path: String, positionMs: Long,
        preferSaved: Boolean): Pair<Bitmap, Long>? {
    val loaded = withContext(Dispatchers.IO) {
        VideoFrameLoader(preferSaved, context, path, positionMs, AppEnvironment.screenWidth, AppEnvironment.screenHeight, null)
            .p(H3.n_2.a) as H3.g_2?
    } ?: return null
    return Pair(loaded.i as Bitmap, loaded.j as Long)
}

/** Keeps the video wallpaper playing when its film is still the chosen video; true when kept. */
suspend fun runSequence(volume: Animatable<Float, AnimationVector1D>, context: Context, resumeFlow: MutableState<*>, sourceFlow: MutableState<*>,
        cache: WallpaperHolder, wallpaperState: MutableState<H1.t_2?>, frameFlow: MutableState<*>, wallpaper: H1.t_2): Boolean {
    if ((wallpaper as Z.a_2).c()?.a != sourceFlow.value) return false
    cache.videoState = wallpaper
    wallpaper.P(true)
    return true
}

fun restorePicture(scope: CoroutineScope, wallpaperState: MutableState<H1.t_2?>, cache: WallpaperHolder, frameFlow: MutableState<*>,
        context: Context, resumeFlow: MutableState<*>, sourceFlow: MutableState<*>, pictureState: MutableState<Job?>) {
    val player = wallpaperState.value ?: return
    val path = (player as Z.a_2).c()?.a
    val position = player.currentPosition
    player.pause()
    pictureState.value = scope.launch {
        if (path != null) {
            loadFrame(context, resumeFlow, sourceFlow, path, position, false)?.let { WallpaperStore.restore(it.second, path, it.first) }
        }
        releaseVideoPlayer(cache, wallpaperState, frameFlow)
    }
}

fun releaseVideoPlayer(cache: WallpaperHolder, wallpaperState: MutableState<H1.t_2?>, frameFlow: MutableState<*>) {
    val player = wallpaperState.value
    player?.release()
    wallpaperState.value = null
    if (cache.videoState === player) cache.videoState = null
    @Suppress("UNCHECKED_CAST")
    (frameFlow as MutableState<Any?>).value = null
}
