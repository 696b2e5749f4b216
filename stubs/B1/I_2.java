/*
 * Stand-in for a media3 thread factory lambda under its minified name (one class for several
 * kinds): it makes a daemon thread for an executor's tasks, named after its kind.
 */
package B1;

import java.util.concurrent.ThreadFactory;

public final class I_2 implements ThreadFactory {
    public final int kind;

    public I_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "ExoPlayer:" + kind);
        thread.setDaemon(true);
        return thread;
    }
}
