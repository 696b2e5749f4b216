/*
 * Checks the foreground monitor every 500 ms. When the foreground package changes or a refresh
 * deadline passes, it loads a thumbnail for that package and publishes it through
 * ThumbnailLoader2.latest. It clears latest on start and loops until cancelled.
 */
package app.home

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

class ForegroundAppPoller(
    private val foregroundMonitor: H1.H_2,
    private val context: Context,
    private val enabled: MutableState<Boolean>
) : W3.e_2 {

    /** The form the compiled callers use, with the continuation slot left null. */
    constructor(foregroundMonitor: H1.H_2, context: Context, enabled: MutableState<Boolean>, completion: Any?) :
        this(foregroundMonitor, context, enabled)

    /** Launched as an effect block (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun f(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { poll() }
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    private suspend fun poll() {
        ThumbnailLoader2.latest = null
        val lastUpdateMillis = SystemClock.uptimeMillis()
        var lastPackage: String? = null
        var nextPollDeadline = 1500L + lastUpdateMillis
        while (true) {
            delay(500L)
            if (foregroundMonitor.e()) {
                val app = foregroundMonitor.getCurrentMediaItem()
                if (app != null) {
                    val pkg = app.mediaId
                    if (pkg != null) {
                        val millis = SystemClock.uptimeMillis()
                        // Example: started at uptime 0, the first deadline is 1500. A poll at 1500
                        // uses m = 5000, so the next deadline is max(6500, 4000) = 6500.
                        if (millis >= nextPollDeadline || pkg != lastPackage) {
                            // Poll more often during the first ten minutes.
                            val m = if (millis - lastUpdateMillis < 600000L) 5000L else 15000L
                            val half = m / 2
                            // Taking the max keeps deadlines on a fixed cadence, but never
                            // schedules one sooner than half an interval after a late poll.
                            nextPollDeadline = maxOf(nextPollDeadline + m, millis + half)
                            // The stamp is currentPosition plus half the interval plus 800.
                            val stamp = 800L + (foregroundMonitor.u() + half)
                            val result = ThumbnailLoader2.load(context, pkg, stamp)
                            lastPackage = pkg
                            // Results are published only while enabled is false. lastPackage is
                            // updated even when the load returns null, so a failed package is
                            // retried only at the next deadline.
                            if (result != null && !enabled.value) {
                                ThumbnailLoader2.latest = result
                            }
                        }
                    }
                }
            }
        }
    }
}
