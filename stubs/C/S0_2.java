/*
 * Stand-in for kotlinx.coroutines.sync.Semaphore under its minified name: new S0_2(permits) makes
 * the real semaphore (SemaphoreKt.Semaphore) and hands every call on to it.
 */
package C;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class S0_2 implements Semaphore {
    private final Semaphore semaphore;

    public S0_2(int permits) {
        this.semaphore = SemaphoreKt.Semaphore(permits, 0);
    }

    @Override
    public int getAvailablePermits() {
        return semaphore.getAvailablePermits();
    }

    @Override
    public Object acquire(Continuation<? super kotlin.Unit> continuation) {
        return semaphore.acquire(continuation);
    }

    @Override
    public boolean tryAcquire() {
        return semaphore.tryAcquire();
    }

    @Override
    public void release() {
        semaphore.release();
    }
}
