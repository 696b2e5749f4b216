/*
 * Moves focus to the requester of the first selected choice, checked in order one to four, or to
 * the fallback when none is selected. It waits one frame before doing so.
 */
package app.drag.child

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

internal suspend fun choiceDispatch(
    enabled: Boolean,
    firstSelected: Boolean,
    firstRequester: FocusRequester,
    secondSelected: Boolean,
    secondRequester: FocusRequester,
    thirdSelected: Boolean,
    thirdRequester: FocusRequester,
    fourthSelected: Boolean,
    fourthRequester: FocusRequester,
    fallbackRequester: FocusRequester
) {
    if (!enabled) return
    // Wait one frame before requesting focus
    withFrameNanos { }
    val target = if (firstSelected) firstRequester else if (secondSelected) secondRequester else if (thirdSelected) thirdRequester else if (fourthSelected) fourthRequester else fallbackRequester
    // An exception from requestFocus is swallowed, so a focus failure never reaches the caller.
    runCatching {
        target.requestFocus()
    }
}
