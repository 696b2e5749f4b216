/*
 * Stand-in for a waiter of Compose's frame clock under an invented name: something that is
 * resumed when the next frame (or work) comes.
 */
package waiting

interface FrameAwaiter {
    fun resume(value: Unit)
}
