/*
 * The outcome of preparing a cloud round when a READY cloud session is saved and can start.
 */
package app.quiz2

object Prepared : AvailabilityState {
    override fun toString() = "Prepared"
}
