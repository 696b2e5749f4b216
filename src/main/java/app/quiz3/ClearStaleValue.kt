/*
 * Clears state 700 ms later unless it changed meanwhile; without state, passes wordIndex to
 * handlerOwner's handler, which must then be non-null.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private class ClearStaleValue(
    private val state: MutableState<Int?>? = null,
    private val handlerOwner: ParentWebNavHost? = null,
    private val wordIndex: Int = -1,
) {
    suspend fun run() {
        if (state != null) {
            val expected = state.value ?: return
            delay(700L)
            // A value replaced during the wait is kept.
            if (state.value == expected) {
                state.value = null
            }
            return
        }
        handlerOwner!!.handler.handle(wordIndex)
    }
}
