/*
 * A selection click handler that marks the selection and then, after a short pause, gives haptic
 * and sound feedback, skipping everything while disabled or missing a title or URL.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.flow.TvUtils
import kotlinx.coroutines.delay

/**
 * Click handler with delayed action.
 */
suspend fun itemSelection(
    index: Int,
    items: List<*>,
    haptics: HapticFeedback,
    enabledFlow: MutableState<Boolean>,
    titleFlow: MutableState<String?>,
    urlFlow: MutableState<String?>,
    selectedFlow: MutableState<Any?>
) {
    if (!enabledFlow.value) return
    if (titleFlow.value == null || urlFlow.value == null) return
    // The selection is recorded before the bounds check, so an out-of-range index is still passed
    // along.
    FloatConstants.updateSelection(index, selectedFlow)
    if (index < 0 || index >= items.size) return
    // Feedback comes 180 ms after the selection change.
    delay(180)
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    TvUtils.playSelectSound()
}
