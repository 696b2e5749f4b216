/*
 * Stand-in for one observer of Compose's snapshot state observer under an invented name: the
 * changed values it has not yet been told of, and the callback it is told with.
 */
package app.state2

class AvailabilityState(@JvmField val onChanged: (Any?) -> Unit) {
    @JvmField val pending = PendingSet()
}
