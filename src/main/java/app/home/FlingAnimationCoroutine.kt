/*
 * Suspend bodies that move a float Animatable out and back with a 90 ms tween and then a spring,
 * in either direction, or shift it instantly.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Suspend bodies for nudge-and-settle and snap animations of a float value.
 */
internal object FlingAnimationCoroutine {

    // Nudges forward by 5 times the amount, then springs back to zero.
    suspend fun nudgeForward(anim: Animatable<Float, AnimationVector1D>, initialBottomPadding: Float) {
        // An amount of 3 gives a nudge target of 15.
        val f = initialBottomPadding * 5.0f
        val nudgeSpec = tween<Float>(durationMillis = 90, easing = NudgeEasing)
        anim.animateTo(f, nudgeSpec)
        val settleSpec = spring<Float>(0.65f, 420.0f)
        anim.animateTo(0.0f, settleSpec)
    }

    // Nudges backward by 5 times the amount, then springs back to zero.
    suspend fun nudgeBackward(anim: Animatable<Float, AnimationVector1D>, initialBottomPadding: Float) {
        // Mirrors nudgeForward, so an amount of 3 targets -15 before the same spring back.
        val f = -initialBottomPadding * 5.0f
        val nudgeSpec = tween<Float>(durationMillis = 90, easing = NudgeEasing)
        anim.animateTo(f, nudgeSpec)
        val settleSpec = spring<Float>(0.65f, 420.0f)
        anim.animateTo(0.0f, settleSpec)
    }

    // Snaps the value back by the given amount.
    suspend fun snapBy(anim: Animatable<Float, AnimationVector1D>, amount: Float) {
        // Reads the current value and snaps without animating, so a value of 10 and an amount of 4
        // give 6.
        val f = anim.value
        val target = f - amount
        anim.snapTo(target)
    }
}
