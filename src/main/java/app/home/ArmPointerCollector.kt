/*
 * Receives every pointer position while an arm (a home tile) is being dragged. A move cancels the
 * pending hover job; when the pointer has left the focused arm by more than the touch slop, the
 * focus is dropped; then a new hover job waits for the pointer to rest and selects the arm under
 * it (armSelectionDelay).
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.launcher.AppEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ArmPointerCollector(
    private val focusedIndexState: Ref.IntRef,
    private val hitRadius: Float,
    private val hitSpacing: Float,
    private val selectedArmState: Ref.ObjectRef<Any?>,
    private val focusJobState: Ref.ObjectRef<Job?>,
    private val touchSlop: Float,
    private val scope: CoroutineScope,
    private val armsAll: List<AppEntry>,
    private val layoutInfo: O.E_2<*>,
    private val armLayout: GridLayoutMetrics,
    private val columns: Int,
    private val mirrored: Boolean,
    private val metrics: W0.c_2,
    private val activeArmKey: MutableState<String?>,
    private val primaryHitState: MutableState<*>,
    private val selectedArmKey: MutableState<String?>,
    private val pointerPosState: MutableState<Offset>,
    private val selectedArmIndex: MutableState<Int?>,
    private val haptics: HapticFeedback,
    private val fingerOffsetState: MutableState<Offset>
) : FlowCollector<Offset> {
    /** Where the pointer was when the current hover began. */
    private var restPos: Offset? = null

    override suspend fun emit(value: Offset) {
        val start = restPos
        if (start != null && value.minus(start).getDistance() <= touchSlop) return
        restPos = value
        focusJobState.element?.cancel()
        if (focusedIndexState.element >= 0) {
            focusedIndexState.element = -1
            selectedArmIndex.setIndex(-1)
            selectedArmState.element = null
        }
        focusJobState.element = scope.launch {
            armSelectionDelay(
                focusedIndexState, value, touchSlop, pointerPosState, armsAll, layoutInfo, hitRadius, hitSpacing,
                armLayout, columns, mirrored, metrics, activeArmKey, primaryHitState, selectedArmKey, focusJobState,
                selectedArmState, haptics, selectedArmIndex, fingerOffsetState
            )
        }
    }
}
