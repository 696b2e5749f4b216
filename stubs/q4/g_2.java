/*
 * Stand-in for kotlinx.coroutines.sync.SemaphoreImpl under its minified name: a real Semaphore;
 * b() is release.
 */
package q4;

import kotlinx.coroutines.sync.Semaphore;

public final class g_2 {
    private final Semaphore semaphore;

    public g_2(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    /** release */
    public void b() {
        semaphore.release();
    }
}
