/*
 * Coroutine blocks of the home, chosen by kind, over the values a to d they were built with;
 * launched as (scope, continuation). Kind 6 is the glass backdrop's crossfade
 * (GlassUtils.rememberGlassState): when the backdrop bitmap a changes, the shown one (state c)
 * becomes the previous one (state d) while the progress animatable b runs from 0 to 1, and the
 * previous one is dropped at the end. Kind 7 is a tile's long press by remote (KeyEventHandler2):
 * after the long-press timeout, a select press still held (state b) and not yet handled (state c)
 * counts as long, as a key repeat would: it is marked handled, the select sound plays and onLongPress
 * (a) gets the tile's bounds (state d).
 */
package app.download

import android.view.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

class SuspendBlock(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    completion: Any?,
    private val kind: Int
) : W3.e_2 {

    @Suppress("UNCHECKED_CAST")
    override fun f(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        when (kind) {
            6 -> {
                val progress = b as m.c_2
                val shown = c as O.a0_2<Any?>
                val previous = d as O.a0_2<Any?>
                if (shown.value === a) return
                previous.value = shown.value
                shown.value = a
                progress.snapTo(0f)
                progress.animateTo(1f, androidx.compose.animation.core.tween(450))
                previous.value = null
            }
            7 -> {
                delay(ViewConfiguration.getLongPressTimeout().toLong())
                val held = b as O.a0_2<Any?>
                val handled = c as O.a0_2<Any?>
                if (held.value == true && handled.value != true) {
                    handled.value = true
                    held.value = false
                    app.flow.TvUtils.playSelectSound()
                    (a as W3.c_2).a((d as O.a0_2<Any?>).value)
                }
            }
        }
    }
}
