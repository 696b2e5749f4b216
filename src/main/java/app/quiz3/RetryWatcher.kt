/*
 * Decides by watchType whether to call startListening, reading the shared status as a Boolean flag
 * or a numeric count; modes 1 and 2 and the last mode wait one frame first, and any exception from
 * startListening is swallowed.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

private class RetryWatcher(
    private val watchType: Int,
    private val status: MutableState<*>,
    private val startListening: () -> Unit,
) {
    suspend fun run() {
        when (watchType) {
            0 -> {
                // This mode only reads the flag and returns.
                status.value as Boolean
            }

            1 -> {
                withFrameNanos { }
                // A count of 0, 1 or 2 restarts listening here, while 3 or more leaves it as is;
                // mode 2 stops at 2.
                if ((status.value as Number).toInt() < 3) {
                    runCatching { startListening() }
                }
            }

            2 -> {
                withFrameNanos { }
                if ((status.value as Number).toInt() < 2) {
                    runCatching { startListening() }
                }
            }

            else -> {
                if (status.value as Boolean) return
                withFrameNanos { }
                runCatching { startListening() }
            }
        }
    }
}
