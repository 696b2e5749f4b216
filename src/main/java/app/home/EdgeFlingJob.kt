/*
 * Animates a target to the negated input value using the given spec, choosing the target by
 * variant. Variant 0 animates state itself as a Float Animatable; any other value animates the
 * animate property of an ItemState.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import app.drag.child.ItemState
import kotlinx.coroutines.CoroutineScope

class EdgeFlingJob(
    private val branch: Boolean,
    private val state: Any,
    private val animationSpec: AnimationSpec<Float>,
    private val variant: Int
) : suspend (CoroutineScope, Float) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope, value: Float) {
        // state must match variant, or the cast throws ClassCastException. When branch is true,
        // nothing runs.
        when (variant) {
            0 -> {
                if (!branch) {
                    (state as Animatable<Float, AnimationVector1D>).animateTo(-value, animationSpec)
                }
            }
            else -> {
                if (!branch) {
                    (state as ItemState).animatable.animateTo(-value, animationSpec)
                }
            }
        }
    }
}
