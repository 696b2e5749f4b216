/*
 * Counts the frames the main thread draws and how many came late (more than two 60 Hz frames
 * apart), from the first time a report asks; summary tells the counts so far.
 */
package app.diagnostics

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object FrameStats {
    @Volatile private var frames = 0L
    @Volatile private var late = 0L
    @Volatile private var lastNanos = 0L
    @Volatile private var started = false

    private val callback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (lastNanos != 0L) {
                frames++
                if (frameTimeNanos - lastNanos > 33_000_000L) late++
            }
            lastNanos = frameTimeNanos
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    @JvmStatic
    fun summary(): String {
        if (!started) {
            started = true
            Handler(Looper.getMainLooper()).post { Choreographer.getInstance().postFrameCallback(callback) }
            return "counting from now"
        }
        return "$frames frames, $late late"
    }
}
