/*
 * Stand-in for Compose's PressGestureScope under the invented name the home's press handler uses:
 * awaitTrigger waits until the press ends (awaitRelease). Touch input is not run in the stand-in.
 */
package app.home

interface Trigger {
    suspend fun awaitTrigger()
}
