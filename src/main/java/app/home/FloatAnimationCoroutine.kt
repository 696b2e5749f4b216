/*
 * The nudge a home tile gives when the remote pushes it against the edge of the grid
 * (TileUi.animateDragTo): kinds 0 and 1 move the tile's x or y translation out and spring it back
 * (FlingAnimationCoroutine.nudgeForward); kind 2 does the same to its offset animatable
 * (ScrollAnimationCoroutine.nudgeAndSettle). Launched as a coroutine block (scope, continuation).
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FloatAnimationCoroutine private constructor(
    private val animatable: app.animation.Animatable,
    private val x: Float,
    private val y: Float,
    private val kind: Int
) : W3.e_2 {

    constructor(animatable: app.animation.Animatable, value: Float, completion: Any?, kind: Int) :
        this(animatable, value, 0f, kind)

    constructor(animatable: app.animation.Animatable, x: Float, y: Float, completion: Any?, kind: Int) :
        this(animatable, x, y, kind)

    @Suppress("UNCHECKED_CAST")
    override fun f(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        if (kind == 2) {
            ScrollAnimationCoroutine.nudgeAndSettle(
                animatable as Animatable<Offset, AnimationVector2D>, x, y
            )
            return
        }
        FlingAnimationCoroutine.nudgeForward(animatable as Animatable<Float, AnimationVector1D>, x)
    }
}
