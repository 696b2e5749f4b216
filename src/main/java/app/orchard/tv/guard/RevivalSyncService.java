/*
 * The bound service the system's sync manager reaches the keep-alive sync adapter through; the
 * adapter is made once, on first bind (DispatchCallable kind 19).
 */
package app.orchard.tv.guard;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.policy3.GuardSyncAdapter;
import dispatch.DispatchCallable;

public final class RevivalSyncService extends Service {
    private final kotlin.Lazy<Object> adapter = kotlin.LazyKt.lazy(new DispatchCallable(this, 19));

    @Override
    public IBinder onBind(Intent intent) {
        return ((GuardSyncAdapter) adapter.getValue()).getSyncAdapterBinder();
    }
}
