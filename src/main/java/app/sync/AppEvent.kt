/*
 * One-off events the view model hands the home screen through its conflated channel.
 */
package app.sync

sealed interface AppEvent
