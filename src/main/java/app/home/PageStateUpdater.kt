/*
 * Records the given item and package in state. When packageName already matches the stored
 * package, it first collects a snapshotFlow over a SettleCheck built from size, the callbacks and
 * fallbackItem, and resumes on the first true value. A different package is stored at once.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.item.ItemSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PageStateUpdater(
    private val packageName: String,
    private val sourceItem: ItemSnapshot,
    private val state: MutableState<Pair<ItemSnapshot, String>>,
    private val onClick: () -> Unit,
    private val size: Float,
    private val onHide: () -> Unit,
    private val fallbackItem: ItemSnapshot,
    private val onLoad: () -> Unit,
    private val onDismiss: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (packageName == state.value.second) {
            // Wait until the condition holds before recording the new item.
            snapshotFlow(SettleCheck(size, onClick, onHide, onLoad, onDismiss, fallbackItem)).first { it }
        }
        // If the coroutine is cancelled while waiting, this assignment never runs and state keeps
        // its old pair.
        state.value = Pair(sourceItem, packageName)
    }
}
