/*
 * Part of the Compose stand-in: the frame clock that effects of the composition see
 * (withFrameNanos): a frame is the next turn of the main looper after 16 ms.
 */
package O

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.delay

object FrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16)
        return onFrame(System.nanoTime())
    }
}
