/*
 * Moves a float Animatable toward one target per call of run. When enabled is set it snaps there
 * at once; otherwise it tweens up to 1 or back down to 0, and kind picks the return timing.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import app.theme.Easings

/**
 * 驱动 [animatable]：[enabled] 时直接跳到 1 或 0；
 * 否则以 tween 动画到 1（2000ms），或回到 0（序号 0 为 650ms，其余序号 1000ms）。
 */
class PulseAnimation(
    private val kind: Int,
    private val enabled: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val otherLoopsAtNormalSpeed: Boolean,
) {
    public suspend fun run() {
        // This branch takes priority over both tweens, so otherLoopsAtNormalSpeed then chooses
        // only the target value, not any timing.
        if (enabled) {
            // 不做动画，立即跳到目标值
            val target = if (otherLoopsAtNormalSpeed) 1f else 0f
            animatable.snapTo(target)

            return
        }
        if (otherLoopsAtNormalSpeed) {
            val spec = tween<Float>(
                durationMillis = 2000,
                easing = Easings.LinearEasing,
            )
            animatable.animateTo(1f, spec)

            return
        }
        // 回到 0
        val target = 0f
        val duration: Int
        val easing: Easing
        // Example: kind 0 returns to 0 over 650 ms with FastOutSlowIn, while kind 2 takes 1000 ms
        // at a linear pace.
        if (kind == 0) {
            duration = 650
            easing = Easings.FastOutSlowInEasing
        } else {
            duration = 1000
            easing = Easings.LinearEasing
        }
        val spec = tween<Float>(durationMillis = duration, easing = easing)
        animatable.animateTo(target, spec)
    }

}
