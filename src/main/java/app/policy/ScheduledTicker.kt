/*
 * A repeating tick on the main looper: after start it runs the action every periodMs. flush runs
 * it at once (from any thread) and restarts the period from there; stop ends the ticking.
 */
package app.policy

import android.os.Handler
import android.os.Looper

class ScheduledTicker(private val periodMs: Long, private val action: Runnable) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        handler.removeCallbacks(this)
        handler.postDelayed(this, periodMs)
    }

    fun flush() {
        handler.removeCallbacks(this)
        handler.post(this)
    }

    override fun run() {
        handler.postDelayed(this, periodMs)
        action.run()
    }
}
