/*
 * Checks against Robolectric's package manager that the easy-setting service is reached only when
 * it is registered, exported and asks no permission. buildEasySettingIntent gives null before the
 * service is registered. Once it is registered, startEasySetting starts the intent that
 * buildEasySettingIntent built, and a permission on the service makes isEasySettingAvailable
 * false.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EasySettingServiceTest {
    @Test
    public void startsTheVendorServiceOnlyWhenItIsReachable() {
        Application app = RuntimeEnvironment.getApplication();
        // No service is registered at serviceComponent yet, so no intent is built.
        assertNull(EasySettingService.buildEasySettingIntent(app, "escape"));

        ServiceInfo info = new ServiceInfo();
        info.packageName = EasySettingService.serviceComponent.getPackageName();
        info.name = EasySettingService.serviceComponent.getClassName();
        info.exported = true;
        // Registered under the package and class of serviceComponent, exported and with no
        // permission, the service counts as reachable.
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        Intent intent = EasySettingService.buildEasySettingIntent(app, "escape");
        assertTrue(EasySettingService.startEasySetting(app, intent));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EasySettingService.serviceComponent, started.getComponent());
        // The name passed to buildEasySettingIntent arrives on the started intent as a true
        // boolean extra.
        assertTrue(started.getBooleanExtra("escape", false));
        // Only an intent aimed at the vendor's service is started.
        assertFalse(EasySettingService.startEasySetting(app, new Intent().setComponent(new android.content.ComponentName("com.example", "com.example.Other"))));

        // The same registration, now guarded by a permission, makes the service count as
        // unreachable.
        info.permission = "com.changhong.permission.EASY_SETTING";
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        assertFalse(EasySettingService.isEasySettingAvailable(app));
    }
}
