/*
 * Stand-in for Compose's Recomposer.State under an invented name, in the runtime's order (a
 * state "at most ShuttingDown" is shutting down or shut down).
 */
package composition

enum class ComposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
