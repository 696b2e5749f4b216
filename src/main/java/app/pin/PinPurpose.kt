/*
 * Why the parent PIN is asked: to unlock a guarded home action, to change settings, or to leave
 * kids mode.
 */
package app.pin

enum class PinPurpose { Unlock, Settings, ExitKids }
