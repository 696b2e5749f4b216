/*
 * A screen's remembered state object: TaskDispatcher kind 7 makes a fresh one for each screen that
 * remembers it.
 */
package app.screen

class ScreenState
