/*
 * Bounds the animatable to 0..target, then snaps or springs it to value.
 */
package app.drag.child

import androidx.compose.animation.core.spring

internal suspend fun snapToEdge(state: ItemState, target: Float, snap: Boolean, value: Float) {
    state.animatable.updateBounds(0f, target)
    if (state.isDragging()) return
    if (snap) {
        state.animatable.snapTo(value)
    } else {
        // A damping ratio of 1 settles without overshoot.
        state.animatable.animateTo(value, spring(dampingRatio = 1f, stiffness = 280f))
    }
}
