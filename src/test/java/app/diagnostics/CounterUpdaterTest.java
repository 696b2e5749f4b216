package app.diagnostics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import app.garden.DefaultApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CounterUpdaterTest {
    @Test
    public void kidsModeLetsThePhonesEssentialAppsThrough() {
        Application app = RuntimeEnvironment.getApplication();
        DefaultApps.cachedPackages = null;
        // The dialer answers DIAL; no messaging app resolves, but a known one is installed.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        IntentFilter dial = new IntentFilter("android.intent.action.DIAL");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        PackageInfo mms = new PackageInfo();
        mms.packageName = "com.android.mms";
        shadowOf(app.getPackageManager()).installPackage(mms);
        // A known dialer is installed too, but DIAL resolves, so the known names are not looked at for the dialer.
        PackageInfo stockDialer = new PackageInfo();
        stockDialer.packageName = "com.android.dialer";
        shadowOf(app.getPackageManager()).installPackage(stockDialer);

        // No contacts app resolves either; a known one is installed.
        PackageInfo contacts = new PackageInfo();
        contacts.packageName = "com.google.android.contacts";
        shadowOf(app.getPackageManager()).installPackage(contacts);

        assertTrue(CounterUpdater.isExempt(app, "com.example.dialer"));
        assertTrue(CounterUpdater.isExempt(app, "com.google.android.contacts"));
        assertTrue(CounterUpdater.isExempt(app, "com.android.mms"));
        assertFalse(CounterUpdater.isExempt(app, "com.example.game"));
        assertFalse(CounterUpdater.isExempt(app, "com.android.dialer"));
    }
}
