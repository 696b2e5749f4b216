/*
 * Starts pointer-driven arm selection. With no active arm key, it resets the selected index to -1
 * and returns. Otherwise, while tracking is enabled and no arm key is chosen yet, it builds fresh
 * shared holders and feeds every pointer position into an ArmPointerCollector until the coroutine
 * is cancelled.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.launcher.AppEntry
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.trackArmPointer(
    activeArmKey: MutableState<String?>,
    selectedArmIndex: MutableState<Int?>,
    trackingEnabled: MutableState<Boolean>,
    selectedArmKey: MutableState<String?>,
    pointerPosState: MutableState<Offset>,
    hitRadius: Float,
    hitSpacing: Float,
    touchSlop: Float,
    armsAll: List<AppEntry>,
    layoutInfo: O.E_2<*>,
    armLayout: GridLayoutMetrics,
    columns: Int,
    mirrored: Boolean,
    metrics: W0.c_2,
    primaryHitState: MutableState<*>,
    haptics: HapticFeedback,
    fingerOffsetState: MutableState<Offset>
) {
    if (activeArmKey.value == null) {
        selectedArmIndex.setIndex(-1)
        return
    }
    if (trackingEnabled.value) {
        // Pointer tracking only starts while no arm key has been chosen yet
        if (selectedArmKey.value == null) {
            selectedArmIndex.setIndex(-1)
            val focusedIndexState = Ref.IntRef()
            // IntRef starts at 0, which would be a valid arm index, so -1 marks that nothing is
            // focused yet and matches the < 0 checks elsewhere.
            focusedIndexState.element = -1
            val focusJobState = Ref.ObjectRef<Job?>()
            val selectedArmState = Ref.ObjectRef<Any?>()
            // snapshotFlow emits the current position and then each change, skipping equal
            // consecutive values. collect suspends here for as long as tracking lasts.
            snapshotFlow { pointerPosState.value }.collect(
                ArmPointerCollector(
                    focusedIndexState,
                    hitRadius,
                    hitSpacing,
                    selectedArmState,
                    focusJobState,
                    touchSlop,
                    this,
                    armsAll,
                    layoutInfo,
                    armLayout,
                    columns,
                    mirrored,
                    metrics,
                    activeArmKey,
                    primaryHitState,
                    selectedArmKey,
                    pointerPosState,
                    selectedArmIndex,
                    haptics,
                    fingerOffsetState
                )
            )
        }
    }
}
