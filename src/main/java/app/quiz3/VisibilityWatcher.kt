/*
 * Handles focus and auto-completion for a screen driven by two flags. Each method acts only when
 * its flag conditions hold. Focus requests wait one frame first and swallow any failure.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.sync.ReminderMode
import kotlinx.coroutines.delay

class VisibilityWatcher(
    private val autoCollectsOnDismiss: Boolean,
    private val isActive: Boolean,
) {
    suspend fun focusInitial(primary: FocusRequester, secondary: FocusRequester) {
        // Wait one frame so the focus targets are attached
        withFrameNanos { }
        // requestFocus can throw if the target is not attached, and runCatching keeps that from
        // cancelling the caller.
        runCatching {
            // The secondary target is used only when both flags are false. Any other combination
            // focuses the primary target.
            if (!autoCollectsOnDismiss && !isActive) {
                secondary.requestFocus()
            } else {
                primary.requestFocus()
            }
        }
    }

    suspend fun watch(
        onComplete: () -> Unit,
        isVisible: MutableState<Boolean>,
        hasAnswered: MutableState<String?>,
    ) {
        // All four conditions are checked once before the 800 ms delay and are not checked again
        // before onComplete runs.
        if (autoCollectsOnDismiss && isVisible.value && isActive && hasAnswered.value == null) {
            delay(800L)
            onComplete()
        }
    }

    suspend fun watchHidden(page: ReminderMode, focusRequester: FocusRequester) {
        // Focus is requested only on the HiddenApps page and only when both flags are true.
        if (!autoCollectsOnDismiss || !isActive || page != ReminderMode.HiddenApps) return
        withFrameNanos { }
        runCatching { focusRequester.requestFocus() }
    }
}
