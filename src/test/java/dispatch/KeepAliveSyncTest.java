/*
 * Checks that the keep-alive account authenticator and sync adapter services can be found the way
 * the system finds them, by resolving each standard action within the app's own package. For each
 * action the first resolved service must be the expected class. Robolectric then creates that
 * service and binds it with the same intent, and the returned binder must carry the framework
 * interface descriptor for its kind.
 */
package dispatch;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import app.orchard.tv.guard.RevivalAccountService;
import app.orchard.tv.guard.RevivalSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The keep-alive account and sync adapter as the system binds them (DispatchCallable kinds 18/19). */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveSyncTest {
    @Test
    public void systemBindsTheKeepAliveAuthenticatorAndSyncAdapter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package limits resolution to this app, so get(0) is this app's service.
        Intent auth = new Intent("android.accounts.AccountAuthenticator").setPackage(app.getPackageName());
        assertEquals(RevivalAccountService.class.getName(),
                app.getPackageManager().queryIntentServices(auth, 0).get(0).serviceInfo.name);
        IBinder authenticator = Robolectric.buildService(RevivalAccountService.class, auth).create().get().onBind(auth);
        assertEquals("android.accounts.IAccountAuthenticator", authenticator.getInterfaceDescriptor());

        Intent sync = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
        assertEquals(RevivalSyncService.class.getName(),
                app.getPackageManager().queryIntentServices(sync, 0).get(0).serviceInfo.name);
        // onBind has to return a binder; a null one would fail here with an exception instead of
        // an assertion.
        IBinder binder = Robolectric.buildService(RevivalSyncService.class, sync).create().get().onBind(sync);
        assertEquals("android.content.ISyncAdapter", binder.getInterfaceDescriptor());
    }
}
