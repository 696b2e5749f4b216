/*
 * Stand-in for Compose's snapshot state observer under an invented name: its observers
 * (subscriptions), the lock and flag of a running flush, and the queue of changed-value sets the
 * snapshot system reported. drainPending moves the queued changes into every observer's pending
 * set and tells whether there were any.
 */
package app.state2

class AppKind {
    class Subscriptions {
        @JvmField var items: Array<Any?> = arrayOfNulls(4)
        @JvmField var count = 0
    }

    @JvmField val lock = Any()
    @JvmField var sending = false
    @JvmField val subscriptions = Subscriptions()
    private val queue = ArrayDeque<Set<Any?>>()

    fun drainPending(): Boolean {
        val next = synchronized(queue) { queue.removeFirstOrNull() } ?: return false
        synchronized(lock) {
            for (i in 0 until subscriptions.count) {
                val state = subscriptions.items[i] as AvailabilityState
                next.forEach { state.pending.add(it) }
            }
        }
        return true
    }
}
