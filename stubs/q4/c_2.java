/*
 * Stand-in for kotlinx.coroutines.sync.MutexImpl under its minified name: a real Mutex under the
 * minified type; f(owner) is unlock, h the updater of its owner field.
 */
package q4;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause2;
import kotlinx.coroutines.sync.Mutex;

public final class c_2 implements a_2, sync.SyncLock, app.sync.SuspendMutex {
    public static final AtomicReferenceFieldUpdater<c_2, Object> h = AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "owner");
    /**
     * Never written here, unlike MutexImpl's owner, which its locking sets; lock state lives only
     * in the wrapped mutex.
     */
    public volatile Object owner;
    private final Mutex mutex;

    public c_2(Mutex mutex) {
        this.mutex = mutex;
    }

    @Override
    public boolean isLocked() {
        return mutex.isLocked();
    }

    @Override
    public SelectClause2<Object, Mutex> getOnLock() {
        return mutex.getOnLock();
    }

    @Override
    public boolean tryLock(Object owner) {
        return mutex.tryLock(owner);
    }

    @Override
    public Object lock(Object owner, Continuation<? super Unit> continuation) {
        return mutex.lock(owner, continuation);
    }

    @Override
    public boolean holdsLock(Object owner) {
        return mutex.holdsLock(owner);
    }

    @Override
    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
