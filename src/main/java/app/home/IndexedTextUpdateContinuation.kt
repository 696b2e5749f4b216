/*
 * Follows the same color spring, reset and NoDialog sequence as textUpdate. The update takes an
 * Int together with a String through moveAppTo.
 */
package app.home

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.sync.HomeViewModel
import app.sync.NoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public suspend fun CoroutineScope.indexedTextUpdate(
    unlockProgress: HomeViewModel,
    listRegionTransaction: String,
    animateToInitialColors: Int,
    unlockProgressTodo: Color,
    enterRewardProgress: Color,
    generatorPullRefreshState: MutableState<Color>,
    bottomScaffoldSheetContent: MutableState<Int>,
    mutableFloatService: MutableState<String?>,
    topAppBarDrawerState: MutableState<Any?>,
    derivedIntervalInGivenFrame: MutableState<Any?>
) {
    // The state updates below start only once this spring has settled.
    animate(0f, 1f, animationSpec = spring(dampingRatio = 0.86f, stiffness = 400f)) { value, _ ->
        generatorPullRefreshState.value = lerp(unlockProgressTodo, enterRewardProgress, value)
    }
    setIndex(-1, bottomScaffoldSheetContent)
    mutableFloatService.value = null
    topAppBarDrawerState.value = null
    // The arguments go in reverse of the parameter order: the Int first, then the String.
    unlockProgress.moveAppTo(animateToInitialColors, listRegionTransaction)
    unlockProgress.unlockPrompt.value = NoDialog
    // A value written to mutableFloatService during these 220 ms keeps derivedIntervalInGivenFrame
    // from being cleared.
    delay(220L)
    if (mutableFloatService.value == null) {
        derivedIntervalInGivenFrame.value = null
    }
}
