/*
 * The launcher's HOME and LEANBACK activity: the program's start. It keeps the static flags that
 * the guard, the dream and the home tasks read (foreground, loggingEnabled, screensaverWasActive,
 * dreamWakeKeyCode, lastWakeTime, localAppActivityIsOnScreen) and starts the parts that are in the
 * build.
 */
package app.orchard.tv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MainActivity extends app.belverix.ListenerSet {
    /** True between onResume and onPause. */
    public static boolean foreground;
    public static boolean loggingEnabled = true;
    /** Set when the screensaver was running as the activity came back. */
    public static boolean screensaverWasActive;
    /** The key that woke the dream, swallowed once when it comes up again; -1 for none. */
    public static int dreamWakeKeyCode = -1;
    public static long lastWakeTime;
    /** True while an activity of this app other than home is on screen. */
    public static boolean localAppActivityIsOnScreen;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screensaver and interface settings (part G), loaded once from the "settings" preferences.
        app.settings.AppSettings.init(this);
        // The home's look-and-feel switches that the diagnostics report reads (part I).
        settings.SettingsFlags.init(this);
        // The key-value store (MMKV stand-in) that the guard, family and PIN stores share (part C).
        app.policy.KeyValueStore.instance.initialize(this);
        // The app's updater: its preferences, the update check the web page asks for, and the daily
        // automatic check (part H).
        app.wallpaper.download.WallpaperManager.init(this);
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
        // The vendor's super power-save quick-settings tile stops the launcher; take it out (part I).
        app.core.QsTileGuard.removeSuperPowerTile(this, "resume");
    }

    @Override
    protected void onPause() {
        foreground = false;
        super.onPause();
    }

    /** Starts the intent as a new task. */
    public final void launchIntent(Intent intent) {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
