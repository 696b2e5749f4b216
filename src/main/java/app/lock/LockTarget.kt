/*
 * What the lock screen counts toward or shows (TaskDispatcher kinds 2 and 4): nothing
 * (EmptyLockTarget), the built-in fallback (FallbackLockTarget), a text (TextLockTarget) or the
 * time left of a timer in milliseconds (TimedLockTarget).
 */
package app.lock

sealed interface LockTarget

object EmptyLockTarget : LockTarget

object FallbackLockTarget : LockTarget

data class TextLockTarget(val text: String) : LockTarget

data class TimedLockTarget(val millis: Long) : LockTarget
