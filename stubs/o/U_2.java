/*
 * Stand-in for Compose's MutatorMutex under its minified name: a holds the running mutator, b the
 * lock that runs mutations one at a time (d lock, f unlock). a(mutex, mutator) installs a new
 * mutator, cancelling the running one unless that one has the higher priority, in which case the
 * new one is refused. b(mutex, block, continuation) is mutate: the block runs while holding the
 * lock.
 */
package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class U_2 {
    public final AtomicReference<T_2> a = new AtomicReference<>();
    public final Lock b = new Lock();

    public static void a(U_2 mutex, T_2 mutator) {
        while (true) {
            T_2 running = mutex.a.get();
            if (running != null && running.a.compareTo(mutator.a) > 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            if (mutex.a.compareAndSet(running, mutator)) {
                if (running != null) {
                    running.b.cancel(null);
                }
                return;
            }
        }
    }

    /** mutate(block): block is a one-argument suspend function (its continuation). */
    public static Object b(U_2 mutex, Object block, Object continuation) {
        mutex.b.d();
        try {
            return ((W3.c_2) block).a(continuation);
        } finally {
            mutex.b.f(null);
        }
    }

    /** The mutation lock. */
    public static final class Lock {
        private final ReentrantLock lock = new ReentrantLock();

        /** lock */
        public void d() {
            lock.lock();
        }

        /** unlock(owner) */
        public void f(Object owner) {
            lock.unlock();
        }
    }
}
