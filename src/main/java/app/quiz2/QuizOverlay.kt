/*
 * Whether the quiz overlay is up (TaskDispatcher kinds 18 and 19 show and hide it); screens read
 * shown.
 */
package app.quiz2

import kotlinx.coroutines.flow.MutableStateFlow

object QuizOverlay {
    @JvmField
    val shown = MutableStateFlow(false)

    @JvmStatic
    fun setShown(value: Boolean) {
        shown.value = value
    }
}
