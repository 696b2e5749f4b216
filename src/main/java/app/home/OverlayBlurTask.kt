/*
 * The overlay effect of ClockWidgetKt.drawLayers, keyed on the art, the screen rect and the measured
 * size: once all three are known it renders the glass card of the art (colour-filtered, cut out at
 * the screen rect with rounded corners and a glass edge, as SwitchPasswordVerifier's kind 1 does)
 * off the main thread; the card shown so far becomes the previous one, the new card the current,
 * and the overlay fade runs from 0 to 1 between them (the Compose stand-in jumps it to its target).
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OverlayBlurTask(
    private val art: h0.g_2?,
    private val screenSize: g0.c_2?,
    visibility: W3.a_2,
    private val overlayFade: m.c_2,
    private val sizeState: MutableState<g0.e_2>,
    private val overlayState: MutableState<h0.g_2?>,
    private val previousState: MutableState<h0.g_2?>,
    private val density: W0.c_2,
    completion: Any?,
) : W3.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun f(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { renderOverlay() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun renderOverlay() {
        val source = art ?: return
        val rect = screenSize ?: return
        val size = sizeState.value.a
        if (size == 0L) return
        val card = withContext(Dispatchers.Default) {
            ClockWidgetKt.blurBitmap(ClockWidgetKt.applyColorFilter(source), size, rect,
                density.B(ClockWidgetKt.extraLargeSpacing), density.B(1.2f), true)
        }
        previousState.value = overlayState.value
        overlayState.value = card
        overlayFade.jump(0f)
        overlayFade.jump(1f)
        previousState.value = null
    }
}
