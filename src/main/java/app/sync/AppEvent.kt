/*
 * One-off events the view model hands the home screen through its conflated channel: show a
 * message.
 */
package app.sync

sealed interface AppEvent {
    class Message(@JvmField val text: String) : AppEvent
}
