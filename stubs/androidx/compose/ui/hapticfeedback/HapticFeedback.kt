/*
 * Stand-in for Compose's HapticFeedback under its real name: the feedback a long press asks
 * for, played through a View (PlatformHapticFeedback).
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

class PlatformHapticFeedback(private val view: android.view.View) : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        view.performHapticFeedback(hapticFeedbackType.value)
    }
}
