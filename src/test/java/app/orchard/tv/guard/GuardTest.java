package app.orchard.tv.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Part C and A: the guard's receivers and service as the manifest names them. */
@RunWith(RobolectricTestRunner.class)
public class GuardTest {
    static final String STOCK = "com.example.stocklauncher";

    /** Job A2: BOOT_COMPLETED enables the guard service and, with no guard running, launches home. */
    @Test
    public void bootEnablesTheGuardAndLaunchesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService.runningInstance = null;
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        Intent home = null;
        for (int i = 0; i < 100 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(home);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(app.getPackageName(), home.getPackage());
        String own = new ComponentName(app, HomeGuardService.class).flattenToString();
        assertTrue(Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services").contains(own));
    }

    /** Job C20: once bound, the guard brings this launcher back when another home comes up. */
    @Test
    public void guardTakesHomeBackFromAnotherLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent stockHome = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(STOCK, STOCK + ".Home"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(STOCK, STOCK + ".Home"),
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); }});
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        HomeGuardService service = controller.get();
        try {
            service.onServiceConnected();
            assertEquals(service, HomeGuardService.runningInstance);
            assertTrue(HomeGuardService.launcherPackages.contains(STOCK));
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            event.setPackageName(STOCK);
            event.setClassName(STOCK + ".Home");
            service.onAccessibilityEvent(event);
            Intent home = shadowOf(app).getNextStartedActivity();
            assertNotNull(home);
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            assertEquals(app.getPackageName(), home.getPackage());
        } finally {
            controller.destroy();
        }
    }
}
