/*
 * Switches the shown AccountResult to targetState. bottomScaffoldSheetContent animates from 0 to 1
 * over 450 ms, and accountResult may hold the outgoing state during that run. When
 * transitionProgress is under 0.05, the switch happens at once without animating.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.graphics.AccountResult
import app.motion.transitionEasing

public suspend fun stateSwitchContinuation(
    targetState: AccountResult,
    bottomScaffoldSheetContent: Animatable<Float, AnimationVector1D>,
    topAppBarDrawerState: MutableState<AccountResult>,
    bottomScaffoldProgress: () -> Float,
    bottomScaffoldTonalElevation: Float,
    generatorPullRefreshState: Boolean,
    unlockProgress: () -> Float,
    listRegionTransaction: () -> Float,
    animateToInitialColors: () -> Float,
    accountResult: MutableState<AccountResult?>
) {
    val current = topAppBarDrawerState.value
    // Asking again for the current state returns early and does not restart the animation.
    if (targetState == current) return

    val progress = transitionProgress(
        bottomScaffoldProgress,
        bottomScaffoldTonalElevation,
        generatorPullRefreshState,
        unlockProgress,
        listRegionTransaction,
        animateToInitialColors
    )
    if (progress < 0.05f) {
        // Too little to animate: switch at once
        topAppBarDrawerState.value = targetState
        accountResult.value = null
        bottomScaffoldSheetContent.snapTo(1f)
        return
    }

    // The outgoing state is kept only when the running transition is past its middle
    var previous: AccountResult? = topAppBarDrawerState.value
    if (!(bottomScaffoldSheetContent.value > 0.5f)) {
        previous = null
    }
    accountResult.value = previous ?: accountResult.value
    topAppBarDrawerState.value = targetState
    // Every switch restarts from 0, whatever point an earlier run had reached.
    bottomScaffoldSheetContent.snapTo(0f)
    bottomScaffoldSheetContent.animateTo(1f, tween(durationMillis = 450, easing = transitionEasing))
    // This is reached only after animateTo finishes. If the coroutine is cancelled mid-run,
    // accountResult stays set.
    accountResult.value = null
}
