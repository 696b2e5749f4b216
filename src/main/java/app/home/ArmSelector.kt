/*
 * Commits an arm as the current selection, then logs it and plays haptic and sound feedback.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.launcher.AppEntry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.diagnostics.Logger2
import app.flow.TvUtils
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal fun selectArm(
    focusedIndexState: Ref.IntRef,
    focusJobState: Ref.ObjectRef<Job?>,
    selectedArmState: Ref.ObjectRef<Any?>,
    armsAll: List<AppEntry>,
    haptics: HapticFeedback,
    selectedArmIndex: MutableState<Int?>,
    selectedArmKey: MutableState<String?>,
    pointerPosState: MutableState<Offset>,
    fingerOffsetState: MutableState<Offset>,
    index: Int,
    hover: Boolean
) {
    // Setting the focused index first makes any check of focusedIndexState.element < 0 see the arm
    // as focused.
    focusedIndexState.element = index
    selectedArmIndex.setIndex(index)
    // Any pending focus job is cancelled; null means there is none.
    focusJobState.element?.cancel()
    selectedArmState.element = null
    // armsAll[index] needs a valid position, so an out-of-range index throws here before any
    // feedback runs.
    Logger2.log(
        "home arm key=${selectedArmKey.value} target=$index targetKey=${armsAll[index].packageName} hover=$hover pos=${pointerPosState.packedPosition()} finger=${pointerPosState.packedPosition().plus(fingerOffsetState.fingerPosition())}"
    )
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    TvUtils.playMoveSound()
}
