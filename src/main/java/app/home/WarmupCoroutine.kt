/*
 * Suspend steps that drive one Animatable<Float> through a warmup sequence: reset to zero, wait
 * for idle, rise to one, loop, fall back to zero.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshotFlow
import app.theme.AppEasings
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first

/**
 * Sequenced warmup animations.
 */
suspend fun warmupStep0(anim: Animatable<Float, AnimationVector1D>) {
    anim.snapTo(0f)
}

/**
 * Returns at once if nothing is animating; the result is always false, the value that matched.
 */
suspend fun warmupStep1(anim: Animatable<Float, AnimationVector1D>): Boolean =
    snapshotFlow { anim.isRunning }
        .first { !it }

suspend fun warmupStep2(anim: Animatable<Float, AnimationVector1D>) {
    // Animates from whatever the current value is, so a partial rise still takes the full 1800 ms.
    anim.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 1800,
            easing = AppEasings.enter
        )
    )
}

// Never returns: the value is held until the coroutine is cancelled.
suspend fun warmupStep3(anim: Animatable<Float, AnimationVector1D>) {
    awaitCancellation()
}

suspend fun warmupStep4(anim: Animatable<Float, AnimationVector1D>) {
    // A shorter 380 ms fall than the rise, with the exit easing.
    anim.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 380,
            easing = AppEasings.exit
        )
    )
}

suspend fun warmupStep5(anim: Animatable<Float, AnimationVector1D>) {
    // snapTo stops any running animation and jumps instantly, unlike the tweens.
    anim.snapTo(0f)
}

suspend fun warmupStep6(anim: Animatable<Float, AnimationVector1D>) {
    anim.snapTo(0f)
}

suspend fun warmupStep7(anim: Animatable<Float, AnimationVector1D>) {
    anim.snapTo(0f)
}

suspend fun warmupStep8(anim: Animatable<Float, AnimationVector1D>) {
    anim.snapTo(0f)
}
