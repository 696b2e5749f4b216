/*
 * Checks that starting the launcher rewrites the secure quick-settings tile list, replacing the
 * default entry with the tiles of the system setting def_cust_tile minus the power-saving ones,
 * and records that once in preferences.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import app.orchard.tv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settingsdb.SettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class QsTileGuardTest {
    @Test
    public void launcherResumeRemovesTheSuperPowerSaveTileFromTheExpandedDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the settings provider under the authority the Settings calls use, so the
        // writes and reads here reach it.
        Robolectric.setupContentProvider(SettingsProvider.class, "settings");
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        Settings.Secure.putString(app.getContentResolver(), "sysui_qs_tiles", "wifi,default");
        Settings.System.putString(app.getContentResolver(), "def_cust_tile", "bt,Super_Power-Save,cast,Ultra-Battery-Saver");

        Robolectric.buildActivity(MainActivity.class).setup();

        // Both power-saving entries are dropped, and default is expanded in place after wifi.
        assertEquals("wifi,bt,cast", Settings.Secure.getString(app.getContentResolver(), "sysui_qs_tiles"));
        assertTrue(app.getSharedPreferences("qs_tile_guard", 0).getBoolean("removed_once", false));
    }
}
