/*
 * What happens when an app dragged out of an open folder is let go on the home row. The tile
 * springs from where it was let go to its new cell; then the view model either merges it with
 * the app it was dropped on (MergeIntoFolderTask: moveFromFolderTo, which joins or makes a
 * folder) or puts it on the row at the drop cell (MoveOutOfFolderTask: moveOutOfFolder); last the
 * drag states are put back to rest.
 */
package app.home

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import app.sync.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Springs the dragged tile's position from start to end (packed offsets). */
private suspend fun settleTile(start: Long, end: Long, position: MutableState<Any?>) {
    @Suppress("UNCHECKED_CAST")
    animate(0f, 1f, animationSpec = spring(dampingRatio = 0.86f, stiffness = 400f),
        block = PackedFloatLerp(start, end, position, 0) as (Float, Float) -> Unit)
}

/** Clears the drag of an app taken out of a folder. */
private fun endFolderDrag(
    dropIndex: MutableState<Any?>, draggedPackage: MutableState<Any?>, pendingTarget: MutableState<Any?>,
    sourceFolder: MutableState<Any?>
) {
    dropIndex.value = -1
    draggedPackage.value = null
    pendingTarget.value = null
    sourceFolder.value = null
}

class MergeIntoFolderTask(
    private val viewModel: HomeViewModel,
    private val key: String,
    private val target: String,
    private val start: Long,
    private val end: Long,
    private val position: MutableState<Any?>,
    private val dropIndex: MutableState<Any?>,
    private val draggedPackage: MutableState<Any?>,
    private val pendingTarget: MutableState<Any?>,
    private val sourceFolder: MutableState<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pendingTarget.value = target
        settleTile(start, end, position)
        viewModel.moveFromFolderTo(key, target)
        endFolderDrag(dropIndex, draggedPackage, pendingTarget, sourceFolder)
    }
}

class MoveOutOfFolderTask(
    private val viewModel: HomeViewModel,
    private val key: String,
    private val index: Int,
    private val start: Long,
    private val end: Long,
    private val position: MutableState<Any?>,
    private val dropIndex: MutableState<Any?>,
    private val draggedPackage: MutableState<Any?>,
    private val pendingTarget: MutableState<Any?>,
    private val sourceFolder: MutableState<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dropIndex.value = index
        settleTile(start, end, position)
        viewModel.moveOutOfFolder(index, key)
        endFolderDrag(dropIndex, draggedPackage, pendingTarget, sourceFolder)
    }
}
