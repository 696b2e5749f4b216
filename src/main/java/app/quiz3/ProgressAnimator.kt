/*
 * Animates a progress value back to 0 over 450 ms after a 2 ms delay, but only when animation is
 * enabled and the media is not video.
 */
package app.quiz3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.policy5.MediaKind

private class ProgressAnimator(
    private val quality: MediaKind,
    private val animate: Boolean,
    private val animator: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        if (quality != MediaKind.VIDEO && animate) {
            val start = 0f
            animator.animateTo(start, tween(450, 2, j3.e_2.a))
        }
    }
}
