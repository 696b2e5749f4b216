/*
 * Where study progress is announced: the item the learner is on now, and one listener that is
 * run whenever progress is reported (the study-focus reporter flushes its queue then); the listener
 * is also LocalPolicy's study-focus sink, so each queued study-focus event runs it.
 */
package app.progress

object ProgressMonitor {
    @Volatile var activeItem: Any? = null
    @Volatile private var listener: Runnable? = null

    fun setProgressListener(listener: Runnable?) {
        this.listener = listener
        // The guard announces study progress through its study-focus sink (LocalPolicy).
        app.policy2.LocalPolicy.INSTANCE.setProgressListener(listener?.let { run -> telemetry.TelemetrySink { run.run() } })
    }

    fun notifyProgress() {
        listener?.run()
    }
}
