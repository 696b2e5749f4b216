/*
 * System-side helpers of the home guard. ensureGuardEnabled puts HomeGuardService into the
 * enabled accessibility services (this needs WRITE_SECURE_SETTINGS, which adb grants), and
 * rebindIfUnlisted does the same only when it dropped out of the list. The "system" preferences
 * hold the adb switches read here: keep_adb keeps adb on, own_screensaver keeps this app's dream
 * as the screensaver and guard_off_in_standby turns the guard off while the TV sleeps. A stock
 * launcher visit is remembered as a deadline (stock_visit_until); revivals of the service are
 * logged with their times (guard_revivals) so that repeated revivals can be told.
 */
package app.policy3;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

import java.util.ArrayList;
import java.util.List;

public final class GuardHelper {
    public static final GuardHelper INSTANCE = new GuardHelper();
    /** Read by SettingsObserver's ADB check, which goes on only while it is false; no line sets it. */
    public static boolean userUnlocked;
    /** Cached once the user has unlocked; it never goes back to false in this process. */
    private static boolean unlockSeen;
    /** The port that the adb probe of the config switchboard checks. */
    public static int adbPort = 5555;
    /** How often the guard service was put back into the enabled list after boot (see TaskDispatcher kind 16). */
    public static int retryCount;

    private GuardHelper() {
    }

    public static boolean isUserUnlocked(Context context) {
        if (!unlockSeen) {
            UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            unlockSeen = Build.VERSION.SDK_INT < 24 || manager == null || manager.isUserUnlocked();
        }
        return unlockSeen;
    }

    /** The same question asked again without the cache, for a boot whose unlock went unheard. */
    public static boolean isUserUnlocked2(Context context) {
        UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        boolean unlocked = Build.VERSION.SDK_INT < 24 || manager == null || manager.isUserUnlocked();
        unlockSeen |= unlocked;
        return unlocked;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("system", 0);
    }

    /** keep_adb: adb is switched back on whenever it goes off. */
    public static boolean readBootFlag(Context context) {
        return isUserUnlocked(context) && prefs(context).getBoolean("keep_adb", false);
    }

    public static boolean isStandbyGuardOff(Context context) {
        return isUserUnlocked(context) && prefs(context).getBoolean("guard_off_in_standby", false);
    }

    public static void keepAdbEnabled(Context context) {
        if (!readBootFlag(context)) {
            return;
        }
        try {
            if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 1) {
                Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
                Log.i("AerialGuard", "adb switched back on");
            }
        } catch (SecurityException e) {
            Log.w("AerialGuard", "no permission to keep adb on", e);
        }
    }

    /** Sets own_screensaver (as the adb switch does) and makes this app's dream the screensaver. */
    public static void useOwnScreensaver(Context context) {
        prefs(context).edit().putBoolean("own_screensaver", true).apply();
        keepOwnScreensaver(context);
    }

    /** Keeps this app's dream as the screensaver while own_screensaver is set. */
    public static void keepOwnScreensaver(Context context) {
        if (!isUserUnlocked(context) || !prefs(context).getBoolean("own_screensaver", false)) {
            return;
        }
        String own = new ComponentName(context.getPackageName(), "app.orchard.tv.dream.AerialDream").flattenToString();
        try {
            if (!own.equals(Settings.Secure.getString(context.getContentResolver(), "screensaver_components"))) {
                Settings.Secure.putString(context.getContentResolver(), "screensaver_components", own);
                Settings.Secure.putInt(context.getContentResolver(), "screensaver_enabled", 1);
            }
        } catch (SecurityException e) {
            Log.w("AerialGuard", "no permission to keep the screensaver", e);
        }
    }

    /** Puts the guard service into the enabled accessibility services when it is missing there. */
    public boolean ensureGuardEnabled(Context context, String reason) {
        String own = new ComponentName(context, HomeGuardService.class).flattenToString();
        try {
            String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            if (enabled == null || enabled.isEmpty()) {
                enabled = own;
            } else if (!(":" + enabled + ":").contains(":" + own + ":")) {
                enabled = enabled + ":" + own;
            } else {
                return true;
            }
            Settings.Secure.putString(context.getContentResolver(), "enabled_accessibility_services", enabled);
            Settings.Secure.putInt(context.getContentResolver(), "accessibility_enabled", 1);
            Log.i("AerialGuard", "guard enabled" + (reason != null ? " (" + reason + ")" : ""));
            return true;
        } catch (SecurityException e) {
            Log.w("AerialGuard", "cannot enable the guard without WRITE_SECURE_SETTINGS", e);
            return false;
        }
    }

    /** After an update the system may drop the service from the list; it is put back then. */
    public void rebindIfUnlisted(Context context) {
        if (HomeGuardService.runningInstance == null) {
            ensureGuardEnabled(context, "rebind");
        }
    }

    /** The service turns itself off, so that the system's own home handling takes over. */
    public void disableAccessibilityService(AccessibilityService service) {
        Log.i("AerialGuard", "guard stepping aside");
        if (Build.VERSION.SDK_INT >= 24) {
            service.disableSelf();
        }
    }

    /** Before a firmware shutdown the service takes itself out of the list. */
    public void onShutdownBroadcast(HomeGuardService service) {
        disableAccessibilityService(service);
    }

    /** With guard_off_in_standby set the guard steps aside while the TV sleeps. */
    public void onScreenOff(HomeGuardService service) {
        disableAccessibilityService(service);
    }

    /** Whether the TV starts straight into a signal source: the home's boot target (settings boot_source) is an input. */
    public static boolean wasBootedFromSource(Context context) {
        return isUserUnlocked(context) && context.getSharedPreferences("settings", 0).getString("boot_source", null) != null;
    }

    /** Opens a stock launcher visit until the given elapsed-realtime moment, or ends it with null. */
    public static void recordStockVisit(Context context, Long untilElapsed) {
        if (!isUserUnlocked(context)) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        if (untilElapsed == null) {
            editor.remove("stock_visit_until");
        } else {
            editor.putLong("stock_visit_until", untilElapsed);
        }
        editor.apply();
    }

    /** Logs a revival (a bind of the service) at now, keeping those of the last ten minutes. */
    public static void recordRevival(Context context, long now) {
        List<Long> times = recentRevivals(context, now);
        times.add(now);
        if (isUserUnlocked(context)) {
            prefs(context).edit().putString("guard_revivals", android.text.TextUtils.join(",", times)).apply();
        }
    }

    /** The times of the service's revivals within the last ten minutes, newest last. */
    public static List<Long> recentRevivals(Context context, long now) {
        ArrayList<Long> times = new ArrayList<>();
        if (!isUserUnlocked(context)) {
            return times;
        }
        for (String part : prefs(context).getString("guard_revivals", "").split(",")) {
            try {
                long at = Long.parseLong(part.trim());
                if (now - at < 600000L) {
                    times.add(at);
                }
            } catch (NumberFormatException e) {
                // not a time
            }
        }
        return times;
    }
}
