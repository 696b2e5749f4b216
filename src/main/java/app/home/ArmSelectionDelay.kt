/*
 * After a short hold, selects the arm under a pointer that has stayed still, as a hover selection.
 * It reads the shared focused index and pointer state, hit-tests the arms and, on a hit, hands off
 * to selectArm, which updates the shared refs.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.launcher.AppEntry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun armSelectionDelay(
    focusedIndexState: Ref.IntRef,
    pressStartPos: Offset,
    touchSlop: Float,
    pointerPosState: MutableState<Offset>,
    armsAll: List<AppEntry>,
    layoutInfo: O.E_2<*>,
    hitRadius: Float,
    hitSpacing: Float,
    armLayout: GridLayoutMetrics,
    columns: Int,
    mirrored: Boolean,
    metrics: W0.c_2,
    selectedArmKey: MutableState<String?>,
    primaryHitState: MutableState<*>,
    secondaryHitState: MutableState<*>,
    focusJobState: Ref.ObjectRef<Job?>,
    selectedArmState: Ref.ObjectRef<Any?>,
    haptics: HapticFeedback,
    selectedArmIndex: MutableState<Int?>,
    fingerOffsetState: MutableState<Offset>
) {
    // A 180 ms wait. If this coroutine is cancelled during it, delay throws and nothing is
    // selected.
    delay(180)
    // Select by hovering only while nothing is focused and the pointer stayed within the slop
    if (focusedIndexState.element < 0 &&
        !((pointerPosState.packedPosition() - pressStartPos).getDistance() > touchSlop)
    ) {
        val target = hitTestArm(
            armsAll,
            layoutInfo,
            hitRadius,
            hitSpacing,
            armLayout,
            columns,
            mirrored,
            metrics,
            selectedArmKey,
            primaryHitState,
            secondaryHitState,
            pointerPosState,
            0.42f,
            1.08f
        )
        // A negative result from hitTestArm means no arm was hit, so a pointer over empty space
        // leaves the selection unchanged.
        if (target >= 0) {
            // hover is passed as true and shows up in selectArm's log line. Because selectArm sets
            // the focused index, later checks of focusedIndexState.element < 0 fail and no second
            // hover selection happens.
            selectArm(
                focusedIndexState,
                focusJobState,
                selectedArmState,
                armsAll,
                haptics,
                selectedArmIndex,
                selectedArmKey,
                pointerPosState,
                fingerOffsetState,
                target,
                true
            )
        }
    }
}
