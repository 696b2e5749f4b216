/*
 * Moves focus one frame later unless enabledState is already true. In LIST mode a negative index
 * focuses primaryAction and any other index focuses fallbackAction, while every other mode focuses
 * fallbackAction.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

private class ListLoader(
    private val enabledState: MutableState<Boolean>,
    private val index: Int,
    private val primaryAction: FocusRequester,
    private val fallbackAction: FocusRequester,
    private val listState: MutableState<ViewMode>
) {
    suspend fun run() {
        if (enabledState.value) return

        // Wait one frame before requesting focus
        withFrameNanos { }
        // runCatching drops the exception requestFocus throws when its target is not attached yet,
        // so a missed focus is silently ignored.
        runCatching {
            val mode = listState.value
            if (mode == ViewMode.LIST) {
                if (index < 0) {
                    primaryAction.requestFocus()
                } else {
                    fallbackAction.requestFocus()
                }
            } else {
                fallbackAction.requestFocus()
            }
        }
    }
}
