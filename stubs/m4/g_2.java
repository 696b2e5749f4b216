/*
 * Stand-in for kotlinx.coroutines.internal.LimitedDispatcher under its minified name: the real
 * limitedParallelism view of a dispatcher (whose task queue is its own). l is the dispatcher it
 * limits, o its lock, p the updater of its running-worker count, n() the next queued task (none
 * here: the real view keeps them).
 */
package m4;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

public final class g_2 extends h4.t_2 {
    public static final AtomicIntegerFieldUpdater<g_2> p = AtomicIntegerFieldUpdater.newUpdater(g_2.class, "runningWorkers");
    public final CoroutineDispatcher l;
    public final Object o = new Object();
    public volatile int runningWorkers;

    public g_2(CoroutineDispatcher dispatcher, int parallelism) {
        super(dispatcher.limitedParallelism(parallelism, null));
        this.l = dispatcher;
    }

    /** obtainTaskOrDeallocateWorker */
    public Runnable n() {
        return null;
    }
}
