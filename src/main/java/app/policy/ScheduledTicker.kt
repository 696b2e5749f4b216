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
        handler.postAtTime(this, dueAt)
    }

    fun flush() {
        handler.post {
            handler.removeCallbacks(this)
            // With no tick due within a period (not ticking yet), the time starts from now.
            val now = SystemClock.uptimeMillis()
            dueAt = (if (dueAt - now in 0..periodMs) dueAt else now) + periodMs
            handler.postAtTime(this, dueAt)
            action.run()
        }
    }

    override fun run() {
        dueAt = SystemClock.uptimeMillis() + periodMs
        handler.postAtTime(this, dueAt)
        action.run()
    }
}
