/*
 * The bound service the account manager reaches the keep-alive account's authenticator through;
 * the authenticator (which supports nothing) is made once, on first bind (DispatchCallable
 * kind 18).
 */
package app.orchard.tv.guard;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.policy3.StubAuthenticator;
import dispatch.DispatchCallable;

public final class RevivalAccountService extends Service {
    private final kotlin.Lazy<Object> authenticator = kotlin.LazyKt.lazy(new DispatchCallable(this, 18));

    @Override
    public IBinder onBind(Intent intent) {
        return ((StubAuthenticator) authenticator.getValue()).getIBinder();
    }
}
