/*
 * The video card of a wallpaper page: a SurfaceView on which the page's film plays while the page
 * is active; the first pages get their player ready before they are shown (preload). The film is
 * muted unless soundEnabled, the cover's value is the card's alpha, a click hands the film's uri to
 * onClick and a long click to onLongClick (the slideshow's tap and swipe). The player is released when the card leaves or its film changes. Without a
 * video the card is an empty surface.
 */
package app.player

import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.animation.Animatable
import app.garden.funcs.SuspendFunction1
import app.policy5.PolicyVideoSource
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
@Composable
fun WallpaperVideoPlayer(
    video: PolicyVideoSource?,
    cover: Animatable,
    active: Boolean,
    soundEnabled: Boolean,
    preload: Boolean,
    onClick: W3.c_2?,
    onLongClick: W3.c_2?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val player = remember(video, active || preload) {
        if (video != null && (active || preload)) {
            H1.r(context).a().apply {
                l(y1.y_2.a(video.uri))
                G()
            }
        } else {
            null
        }
    }
    DisposableEffect(player) {
        onDispose { player?.release() }
    }
    AndroidView(
        factory = { SurfaceView(it) },
        update = { view ->
            player?.setVideoSurfaceView(view)
            player?.X(if (soundEnabled) 1f else 0f)
            player?.P(active)
            view.alpha = (cover.value as? Float) ?: 1f
            // Tap and swipe (long press) hand the shown video's uri to the slideshow's advance.
            view.setOnClickListener { if (video != null) onClick?.a(video.uri) }
            view.setOnLongClickListener {
                if (video != null) onLongClick?.a(video.uri)
                true
            }
        },
    )
}
