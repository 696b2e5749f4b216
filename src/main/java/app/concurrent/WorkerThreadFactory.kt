/*
 * Makes the worker thread of a single-thread executor (TaskDispatcher kind 12): a daemon thread
 * named after the factory's kind.
 */
package app.concurrent

import java.util.concurrent.ThreadFactory

class WorkerThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(task: Runnable): Thread = Thread(task, "worker-$kind").apply { isDaemon = true }
}
