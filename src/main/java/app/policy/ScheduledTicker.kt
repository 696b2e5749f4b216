/*
 * A repeating tick on the main looper: after start it runs the action every periodMs. flush runs
 * the tick that is due next at once (from any thread) and keeps the ticker's time, so a flush
 * never adds a tick: the one after comes a period after the tick it brought forward.
 */
package app.policy

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class ScheduledTicker(private val periodMs: Long, private val action: Runnable) : Runnable {
    private val handler = Handler(Looper.getMainLooper())
    private var dueAt = 0L

    fun start() {
        handler.removeCallbacks(this)
        dueAt = SystemClock.uptimeMillis() + periodMs
        handler.postAtTime(this, this, dueAt)
    }

    fun flush() {
        handler.post {
            // With no tick posted (not ticking yet), the time starts from now; a tick that an
            // earlier flush brought forward leaves the one after it due, more than a period ahead.
            val ticking = handler.hasMessages(0, this)
            handler.removeCallbacks(this)
            dueAt = (if (ticking) dueAt else SystemClock.uptimeMillis()) + periodMs
            handler.postAtTime(this, this, dueAt)
            action.run()
        }
    }

    override fun run() {
        dueAt = SystemClock.uptimeMillis() + periodMs
        handler.postAtTime(this, this, dueAt)
        action.run()
    }
}
