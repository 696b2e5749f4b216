/*
 * Stand-in for Compose's HapticFeedback under its real name: the feedback a long press asks
 * for.
 */
package androidx.compose.ui.hapticfeedback

import android.view.HapticFeedbackConstants

@JvmInline
value class HapticFeedbackType(val value: Int) {
    companion object {
        val LongPress = HapticFeedbackType(HapticFeedbackConstants.LONG_PRESS)
    }
}

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
}
