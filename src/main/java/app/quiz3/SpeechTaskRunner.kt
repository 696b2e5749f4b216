/*
 * Runs one speech step chosen by kind. PIN_GRANT grants a session of pageId minutes on the IO
 * dispatcher (PolicyManager.startSessionRecord) and handles a policy rejection. SCROLL_TO_PAGE
 * scrolls the list to a valid page that is not already shown. Each kind reads only its own
 * nullable fields through !!, so those fields must be supplied for that kind.
 */
package app.quiz3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.policy.GrantAccepted
import app.policy.SucceededResult
import app.policy.RejectedByPolicy
import app.policy4.PolicyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private enum class SpeechKind { PIN_GRANT, SCROLL_TO_PAGE }

private class SpeechTaskRunner(
    private val kind: SpeechKind,
    private val pageId: Int,
    private val speechGenerating: MutableState<Boolean>? = null,
    private val speechError: MutableState<String?>? = null,
    private val pages: List<*>? = null,
    private val listState: LazyListState? = null
) {
    suspend fun run() {
        when (kind) {
            SpeechKind.PIN_GRANT -> {
                val result = withContext(Dispatchers.IO) {
                    PolicyManager.startSessionRecord(pageId * 60L, Long.MIN_VALUE, null, null, 0, false)
                }
                when (result) {
                    // Accepted and idempotent grants leave all state unchanged.
                    GrantAccepted.INSTANCE, SucceededResult.INSTANCE -> Unit
                    is RejectedByPolicy -> {
                        // Clears the generating flag before showing the rejection reason.
                        speechGenerating!!.value = false
                        speechError!!.value = result.reason.name
                    }
                }
            }
            SpeechKind.SCROLL_TO_PAGE -> {
                // Out-of-range ids return without scrolling; with 10 pages, only ids 0 to 9
                // proceed.
                if (pageId < 0 || pageId >= pages!!.size) return
                // An item counts as visible if it is in the current layout, even when only partly
                // shown, so it is not scrolled to.
                val isPageVisible = listState!!.layoutInfo.visibleItemsInfo.any { it.index == pageId }
                if (!isPageVisible) {
                    listState.animateScrollToItem(pageId)
                }
            }
        }
    }
}
