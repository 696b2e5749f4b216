/*
 * Scrolls a ScrollState by y pixels using a critically damped spring, so the motion settles
 * without overshoot. Mode 0 scrolls by the negated amount, while every other mode scrolls by y.
 */
package app.quiz3

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

class BounceAnimator(
    private val visualOffset: ScrollState,
    private val y: Float,
    private val mode: Int,
) {
    suspend fun animate() {
        when (mode) {
            // For example, with y = 40, mode 0 moves the scroll position back by 40 px and modes 1
            // and 2 move it forward by 40 px.
            0 -> visualOffset.animateScrollBy(
                -y,
                spring(dampingRatio = 1f, stiffness = 500f),
            )
            // Mode 1 and the else branch are identical.
            1 -> visualOffset.animateScrollBy(
                y,
                spring(dampingRatio = 1f, stiffness = 500f),
            )
            else -> visualOffset.animateScrollBy(
                y,
                spring(dampingRatio = 1f, stiffness = 500f),
            )
        }
    }
}
