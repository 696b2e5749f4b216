/*
 * Runnable whose mode selects one of four jobs: releasing a MediaPlayer through PlaybackSupport,
 * doing nothing, passing target to the task's a method, or draining tasks from an m4.g_2
 * dispatcher. Only the two-argument constructor makes the draining mode, and that mode is the only
 * one that reassigns task as it runs.
 */
package app.quiz2;

import android.media.MediaPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable2 implements Runnable {
    public final int mode;
    public Object task;
    public final Object target;

    public DispatchRunnable2(Object obj, int i, Object obj2) {
        this.mode = i;
        this.task = obj;
        this.target = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                PlaybackSupport.releasePlayer((AtomicBoolean) this.task, (MediaPlayer) this.target);
                return;
            case 1:
                return;
            case 2:
                ((j1.g_2) this.task).a(this.target);
                return;
            default:
                // Runs queued tasks in turn; after 16 in a row it hands itself back to the dispatcher.
                try {
                    int i = 0;
                    while (true) {
                        try {
                            ((Runnable) this.task).run();
                        } catch (Throwable th) {
                            // An exception from a task goes to h4.z_2.p and does not stop the
                            // loop, so the next task is still fetched.
                            h4.z_2.p(M3.i_2.i, th);
                        }
                        Runnable n = ((m4.g_2) this.target).n();
                        if (n == null) {
                            return;
                        }
                        this.task = n;
                        i++;
                        // The count is never reset, so from the 16th task on the check runs after
                        // every further task until it passes or n returns null.
                        if (i >= 16) {
                            m4.g_2 dispatcher = (m4.g_2) this.target;
                            if (m4.a_2.j(dispatcher.l, dispatcher)) {
                                m4.a_2.i(dispatcher.l, dispatcher, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th2) {
                    // Only a throwable escaping the loop itself reaches here, such as one from n
                    // or the hand-off, and p is decremented under lock o before it is rethrown.
                    m4.g_2 dispatcher = (m4.g_2) this.target;
                    synchronized (dispatcher.o) {
                        m4.g_2.p.decrementAndGet(dispatcher);
                    }
                    throw th2;
                }
        }
    }

    public DispatchRunnable2(m4.g_2 dispatcher, Runnable runnable) {
        this.mode = 3;
        this.target = dispatcher;
        this.task = runnable;
    }
}
