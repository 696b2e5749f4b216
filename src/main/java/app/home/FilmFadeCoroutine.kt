/*
 * Animates a folder fold with a spring, then clears the folder preview and focus before merging
 * one item into another. HomeEndAction launches it as a coroutine block (FilmFadeCoroutine) when a
 * dragged tile is dropped on another: the tile glides from where it was let go (pos) to the
 * target slot's offset (fadeIn), then the merge hover and the drag key are cleared and the view
 * model merges the two.
 */
package app.home

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import app.sync.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FilmFadeCoroutine(
    private val host: HomeViewModel,
    private val movingId: String,
    private val mergeInto: String,
    private val pos: Long,
    private val fadeIn: Long,
    private val position: MutableState<g0.b_2>,
    private val hover: MutableState<Int>,
    private val dragKey: MutableState<String?>,
    completion: Any?,
) : W3.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun f(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { runFilmFade(host, mergeInto, movingId, pos, fadeIn, position, hover, dragKey) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

internal suspend fun runFilmFade(host: HomeViewModel, mergeInto: String, movingId: String, pos: Long, fadeIn: Long, focusedFolder: MutableState<g0.b_2>, previewFolderId: MutableState<Int>, focusedFolderId: MutableState<String?>) {
    // Runs from 0 to 1, and each spring frame passes its value to followFoldProgress.
    animate(0f, 1f, animationSpec = spring(dampingRatio = 0.86f, stiffness = 400f)) { value, _ ->
        followFoldProgress(pos, fadeIn, focusedFolder, value)
    }
    // This runs only after the spring settles, so the merge starts once the fold has finished.
    previewFolderId.value = -1
    focusedFolderId.value = null
    host.mergeFolders(movingId, mergeInto)
}

// Puts the tile at fraction of the way from start to end (both packed offsets)
private fun followFoldProgress(start: Long, end: Long, position: MutableState<g0.b_2>, fraction: Float) =
    OffsetUpdate(end, g0.b_2(start), position)(fraction, 0f)
