/*
 * One-off events the view model hands the home screen through its conflated channel: open an
 * app's menu, scroll a tile into view, show a message.
 */
package app.sync

sealed interface AppEvent {
    class OpenMenu(@JvmField val key: String) : AppEvent
    class Reveal(@JvmField val key: String) : AppEvent
    class Message(@JvmField val text: String) : AppEvent
}
