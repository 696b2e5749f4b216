/*
 * Where study progress is announced: one listener that is run whenever progress is reported (the
 * study-focus reporter flushes its queue then); the listener is LocalPolicy's study-focus sink, so
 * each queued study-focus event runs it.
 */
package app.progress

object ProgressMonitor {
    fun setProgressListener(listener: Runnable?) {
        // The guard announces study progress through its study-focus sink (LocalPolicy).
        app.policy2.LocalPolicy.INSTANCE.setProgressListener(listener?.let { run -> telemetry.TelemetrySink { run.run() } })
    }
}
