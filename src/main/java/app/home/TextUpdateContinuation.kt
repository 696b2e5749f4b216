/*
 * Springs generatorPullRefreshState from unlockProgressTodo to enterRewardProgress. It then resets
 * the related states, sends the two strings to the view model through updateEntry and returns its
 * dialog state to NoDialog.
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

public suspend fun CoroutineScope.textUpdate(
    unlockProgress: HomeViewModel,
    listRegionTransaction: String,
    animateToInitialColors: String,
    unlockProgressTodo: Color,
    enterRewardProgress: Color,
    generatorPullRefreshState: MutableState<Color>,
    bottomScaffoldSheetContent: MutableState<Int>,
    mutableFloatService: MutableState<String?>,
    topAppBarDrawerState: MutableState<Any?>,
    derivedIntervalInGivenFrame: MutableState<Any?>
) {
    // animate suspends until the spring settles, so all the resets below wait for the color change
    // to finish.
    animate(0f, 1f, animationSpec = spring(dampingRatio = 0.86f, stiffness = 400f)) { value, _ ->
        generatorPullRefreshState.value = lerp(unlockProgressTodo, enterRewardProgress, value)
    }
    setIndex(-1, bottomScaffoldSheetContent)
    mutableFloatService.value = null
    topAppBarDrawerState.value = null
    unlockProgress.updateEntry(listRegionTransaction, animateToInitialColors)
    unlockProgress.unlockPrompt.value = NoDialog
    // After the pause, derivedIntervalInGivenFrame is cleared only if nothing set
    // mutableFloatService again in the meantime.
    delay(220L)
    if (mutableFloatService.value == null) {
        derivedIntervalInGivenFrame.value = null
    }
}
