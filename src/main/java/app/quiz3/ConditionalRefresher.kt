/*
 * Requests focus on action one frame later when either forceFlag or checkFlag is set. With both
 * false it returns at once, and focus failures are swallowed.
 */
package app.quiz3

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

private class ConditionalRefresher(
    private val forceFlag: Boolean,
    private val checkFlag: Boolean,
    private val action: FocusRequester
) {
    suspend fun run() {
        if (!forceFlag && !checkFlag) return

        // Wait one frame before requesting focus
        withFrameNanos { }
        runCatching { action.requestFocus() }
    }
}
