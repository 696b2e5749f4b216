/*
 * Suspend bodies that drive an Offset Animatable through a short nudge and a spring settle, and
 * pan a transformable state held by a KeyframeSpec.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.panBy
import androidx.compose.ui.geometry.Offset

/**
 * Suspend bodies for an offset nudge-and-settle animation and a pan.
 */
internal object ScrollAnimationCoroutine {

    // Nudges the offset by 14 times the given amounts, then springs back to zero.
    suspend fun nudgeAndSettle(anim: Animatable<Offset, AnimationVector2D>, horizontalV: Float, verticalV: Float) {
        // The nudge target scales both amounts by 14, so (2, -1) becomes (28, -14).
        val dx = horizontalV * 14.0f
        val dy = verticalV * 14.0f
        val target = Offset(dx, dy)
        val nudgeSpec = tween<Offset>(durationMillis = 90, easing = NudgeEasing)
        anim.animateTo(target, nudgeSpec)
        val settleSpec = spring<Offset>(0.65f, 520.0f)
        // Starts only after the 90 ms tween ends, so the offset moves out and then returns to
        // zero.
        anim.animateTo(Offset.Zero, settleSpec)
    }

    // Pans the holder's transformable state by the given amounts.
    suspend fun pan(
        holder: KeyframeSpec,
        horizontalV: Float,
        verticalV: Float
    ) {
        val delayProvider = holder.delayProvider
        delayProvider.panBy(Offset(horizontalV, verticalV))
    }
}
