/*
 * Runs layout-dependent work for the home screen. produceScaledContent renders content at a given
 * scale into a produce-state value once the size is known. floatAnimation turns a fling velocity
 * into scroll steps and returns the velocity left over.
 */
package app.home

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.unit.IntSize
import app.render.RenderSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.math.abs

public suspend fun ProduceStateScope<Any?>.produceScaledContent(
    scale: Float,
    source: RenderSource,
    size: MutableState<IntSize>
) {
    // Nothing to render until the layout has a non-empty size
    if (size.value.width <= 0 || size.value.height <= 0) return

    // renderContent runs on the Default dispatcher, and only its result is written back into the
    // producer's value.
    value = withContext(Dispatchers.Default) {
        renderContent(scale, source, size)
    }
}

// Runs a decay fling and returns the velocity that was not consumed by scrolling
public suspend fun ScrollScope.floatAnimation(
    flingDecay: DecayAnimationSpec<Float>,
    duration: Float
): Float {
    // Velocities of magnitude 1 or less skip the animation and are returned as they are, so 0.8
    // returns 0.8.
    return if (abs(duration) > 1f) {
        // duration is used as the initial velocity here and in the AnimationState below.
        var velocityLeft = duration
        var lastValue = 0f
        val animationState = AnimationState(
            initialValue = 0f,
            initialVelocity = duration
        )
        try {
            animationState.animateDecay(flingDecay) {
                // The animation value is cumulative from 0, so each frame scrolls only by the
                // difference from the previous frame.
                val delta = value - lastValue
                val consumed = scrollBy(delta)
                lastValue = value
                velocityLeft = velocity
                // Stops once scrolling falls short, for example delta 10 with 3 consumed leaves 7,
                // which is over 0.5. velocityLeft then keeps the last frame's velocity for the
                // caller.
                if (abs(delta - consumed) > 0.5f) cancelAnimation()
            }
        } catch (exception: CancellationException) {
            // If a cancellation is thrown, the leftover velocity is read from the state instead.
            velocityLeft = animationState.velocity
        }
        velocityLeft
    } else {
        duration
    }
}

/**
 * Draws source into a new bitmap of the layout size times scale (at least one pixel each way),
 * scaled so the whole layout fits, and gives it as an image bitmap.
 */
internal fun renderContent(scale: Float, source: RenderSource, size: MutableState<IntSize>): h0.g_2 {
    val width = maxOf(1, (size.value.width * scale).toInt())
    val height = maxOf(1, (size.value.height * scale).toInt())
    val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    canvas.scale(scale, scale)
    source.draw(canvas, size.value.width, size.value.height)
    return h0.g_2(bitmap)
}
