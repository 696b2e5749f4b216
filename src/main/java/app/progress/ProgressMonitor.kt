/*
 * Where study progress is announced: the item the learner is on now, and one listener that is
 * run whenever progress is reported (the study-focus reporter flushes its queue then).
 */
package app.progress

object ProgressMonitor {
    @Volatile var activeItem: Any? = null
    @Volatile private var listener: Runnable? = null

    fun setProgressListener(listener: Runnable?) {
        this.listener = listener
    }

    fun notifyProgress() {
        listener?.run()
    }
}
