/*
 * Stand-in for Compose's Recomposer under an invented name, as far as its frame awaiting goes:
 * its state, the lock that guards it, why it shut down, and the frame awaiter waiting for work.
 * pendingAwaiter hands the waiting awaiter out (and forgets it) once there is work to do.
 */
package composition

import kotlinx.coroutines.flow.MutableStateFlow
import waiting.FrameAwaiter

class ViewHolder {
    @JvmField val stateLock = Any()
    @JvmField val state = MutableStateFlow(ComposerState.Inactive)
    @JvmField var shutdownCause: Throwable? = null
    @JvmField var awaiter: FrameAwaiter? = null

    fun pendingAwaiter(): FrameAwaiter? {
        if (state.value < ComposerState.PendingWork) return null
        val waiting = awaiter
        awaiter = null
        return waiting
    }
}
