/*
 * Stand-in for the frame clock's awaiter under an invented name: resumes the suspended
 * coroutine that waits for the frame.
 */
package waiting

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume as resumeWith

class FrameAwaiterImpl(private val continuation: Continuation<Unit>) : FrameAwaiter {
    override fun resume(value: Unit) = continuation.resumeWith(value)
}
