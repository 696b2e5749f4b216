/*
 * Loads a film frame into a produceState target: the picture (app art or ambient still) is dimmed,
 * scaled to the screen, cropped to the glass card's rect and rounded, off the main thread.
 * StateRefreshCoroutine is the producer the clock widget hands to produceState (kind 1 for the
 * ambient still, 0 for the app art; both load the same way).
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Reads map's current value once, at the moment it is called.
 */
internal suspend fun refreshStateTarget(target: ProduceStateScope<Any?>, map: State<h0.g_2?>, selectedValue: g0.c_2, forError: Boolean, map2: MutableState<Any?>, measure: W0.c_2) { target.value = loadFilmFrame(selectedValue, forError, map2, measure, map.value) }

/**
 * The blurred card picture: the source through ClockWidgetKt.applyColorFilter, then blurBitmap at
 * the screen size held in sizeState, rounded by the extra-large spacing; a tall card also gets the
 * glass edge (1.2 dp).
 */
internal suspend fun loadFilmFrame(rect: g0.c_2, tall: Boolean, sizeState: MutableState<Any?>, density: W0.c_2, source: h0.g_2?): h0.g_2? {
    if (source == null) return null
    return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
        ClockWidgetKt.blurBitmap(ClockWidgetKt.applyColorFilter(source), (sizeState.value as g0.e_2).a, rect,
            density.B(ClockWidgetKt.extraLargeSpacing), if (tall) density.B(1.2f) else 0f, tall)
    }
}

class StateRefreshCoroutine(
    private val state: State<h0.g_2?>,
    private val screenSize: g0.c_2,
    private val tall: Boolean,
    private val sizeState: MutableState<Any?>,
    private val density: W0.c_2,
    completion: Any?,
    kind: Int
) : W3.e_2 {
    /** Runs as produceState's producer (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun f(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { refreshStateTarget(scope as ProduceStateScope<Any?>, state, screenSize, tall, sizeState, density) }
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
