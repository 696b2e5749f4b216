/*
 * One function object serves four Compose callbacks, chosen by kind. Kind 0 picks a settings
 * section from a dock slot and shows it, and kind 1 dispatches a dock item click. Kind 2 registers
 * a lifecycle observer inside a DisposableEffect, and any other kind lays out the measured
 * children of a box. The six constructor slots are untyped and cast per kind, so callers must pass
 * them in the order and types each branch expects or a ClassCastException follows. Every branch
 * returns Unit except kind 2, which returns the onDispose result.
 */
package app.quiz3

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.Lifecycle
import app.drag.child.ItemState
import app.drag.child.LockDockActionItem
import app.drag.child.LockDockAppItem
import app.drag.child.LockDockFolderItem
import app.drag.child.LockDockItem
import app.drag.child.LockDockSlot
import app.home.ReceiverLifecycleObserver
import app.launcher.AppEntry
import kotlin.jvm.internal.Ref
import u.l_2
import u.n_2

/**
 * Section selection, dock item click, lifecycle effect and box placement callbacks, selected by [kind].
 */
internal class ComposeEffectLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Generic casts such as MutableState<Boolean> are unchecked, so a wrong type argument fails
     * only later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val current = first as SettingsSection
                val quizVisible = second as MutableState<Boolean>
                val unlockVisible = third as MutableState<Boolean>
                val pinVisible = fourth as MutableState<Boolean>
                val menuVisible = fifth as MutableState<Boolean>
                val detailVisible = sixth as MutableState<Boolean>
                val slot = arg as LockDockSlot
                // Slot ordinal 1 keeps the current section, while 0 and 2 force QUIZ and
                // PARENT_UNLOCK. For example, slot ordinal 1 with current PARENT_UNLOCK shows
                // PARENT_UNLOCK again.
                val section = when (slot.ordinal) {
                    0 -> SettingsSection.QUIZ
                    1 -> current
                    2 -> SettingsSection.PARENT_UNLOCK
                    else -> throw NoWhenBranchMatchedException()
                }
                showSection(quizVisible, unlockVisible, pinVisible, menuVisible, detailVisible, section, true)
                return Unit
            }
            1 -> {
                val state = first as ItemState
                val onOpen = second as (Any?) -> Unit
                val onPrimary = third as (AppEntry) -> Unit
                val onSecondary = fourth as (AppEntry) -> Unit
                val onTertiary = fifth as (AppEntry) -> Unit
                val onFolder = sixth as (Any?) -> Unit
                val item = arg as LockDockItem
                // Clicks do nothing while isDragging reports true, so ending a drag over an item
                // does not also open it.
                if (!state.isDragging()) {
                    when (item) {
                        is LockDockAppItem -> onOpen(item.entry.id)
                        is LockDockActionItem -> {
                            val app = item.app
                            // Action items are routed by placement ordinal to one of three
                            // callbacks, each given the app entry. Folder items instead pass their
                            // folder key to onFolder.
                            when (item.placement.ordinal) {
                                0 -> onPrimary(app)
                                1 -> onSecondary(app)
                                2 -> onTertiary(app)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        is LockDockFolderItem -> onFolder(item.folder.key())
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            2 -> {
                val lifecycle = first as Lifecycle
                val effectScope = arg as DisposableEffectScope
                val observer = ReceiverLifecycleObserver(
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                    fifth as MutableState<Boolean>,
                    sixth as MutableState<Boolean>,
                )
                // The observer is added when the effect enters composition and removed in
                // onDispose, so it is registered only while the effect stays in composition.
                lifecycle.addObserver(observer)
                return effectScope.onDispose { lifecycle.removeObserver(observer) }
            }
            else -> {
                val placeables = first as Array<Placeable?>
                val measurables = second as List<Measurable>
                val measureScope = third as MeasureScope
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val policy = sixth as n_2
                val placementScope = arg as Placeable.PlacementScope
                // index walks measurables in step with placeables, so both must share length and
                // order. A null placeable throws at the cast. Box width and height are read from
                // their refs at placement time, so they carry whatever was written during
                // measurement.
                var index = 0
                for (placeable in placeables) {
                    l_2.b(
                        placementScope,
                        placeable as Placeable,
                        measurables[index],
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.a,
                    )
                    index++
                }
                return Unit
            }
        }
    }
}
