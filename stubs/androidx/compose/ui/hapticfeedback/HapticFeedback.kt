/*
 * Stand-in for Compose's HapticFeedback under its real name: the View's haptic feedback for a
 * long press or a text-handle move.
 */
package androidx.compose.ui.hapticfeedback

import android.view.HapticFeedbackConstants
import android.view.View

@JvmInline
value class HapticFeedbackType(val value: Int) {
    companion object {
        val LongPress = HapticFeedbackType(HapticFeedbackConstants.LONG_PRESS)
        val TextHandleMove = HapticFeedbackType(9)
    }
}

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
}

/** The haptic feedback of a host View. */
class ViewHapticFeedback(private val view: View) : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        view.performHapticFeedback(hapticFeedbackType.value)
    }
}
