/*
 * Drives the center scale animation to centerScale unless the center or an arm is already
 * selected.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.animateArmPress(
    reverseLoad: Boolean,
    centerScaleAnim: Animatable<Float, *>,
    centerScale: Float,
    selectCenter: MutableState<Boolean>,
    selectedArm: MutableState<Boolean>
) {
    if (selectCenter.value || selectedArm.value) return
    // A damping ratio of 1 settles without overshoot. With reverseLoad the value snaps instead,
    // with no spring at all.
    val pressed = spring<Float>(
        dampingRatio = 1f,
        stiffness = 280f
    )
    if (reverseLoad) {
        centerScaleAnim.snapTo(centerScale)
    } else {
        centerScaleAnim.animateTo(
            targetValue = centerScale,
            animationSpec = pressed
        )
    }
}
