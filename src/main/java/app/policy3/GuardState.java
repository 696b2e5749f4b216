/*
 * Static entry points around the running HomeGuardService: they read and write its static fields
 * and instance state, post work onto its handler, and keep a few marks in the "system" shared
 * preferences. Most calls look up HomeGuardService.runningInstance and return false, null or a
 * reduced answer when no service is bound. The mouse and volume marks are read from preferences
 * once, only with the user unlocked, and then cached in static Boolean fields. A stock launcher
 * visit is a deadline in guardHoldUntil that markStockLauncherVisit opens and
 * endStockLauncherVisit closes.
 */
package app.policy3;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.diagnostics.Logger;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;
import app.text.BuilderHelpers;

import java.util.Map;
import java.util.Set;

public final class GuardState {
    /**
     * Runs only with the user unlocked and consumes the pending filter mark. The at/boot keys are
     * always removed. The downed mark is written only when this process started after the mark, in
     * the same boot, within 180 s of it.
     */
    public static final void checkMouseFilterDeath(HomeGuardService svc) {
        if (GuardHelper.isUserUnlocked(svc)) {
            boolean startedAfterFilter = false;
            SharedPreferences prefs = svc.getSharedPreferences("system", 0);
            long filterAt = prefs.getLong("guard_mouse_filter_at", 0L);
            if (filterAt != 0L) {
                long filterBoot = prefs.getLong("guard_mouse_filter_boot", 0L);
                SharedPreferences.Editor editor = prefs.edit().remove("guard_mouse_filter_at").remove("guard_mouse_filter_boot");
                long sinceFilter = System.currentTimeMillis() - filterAt;
                // sameBoot estimates this boot's wall-clock start as now minus elapsedRealtime and
                // accepts it within 10 s of the stored one. For example, a stored 1,000,000 and an
                // estimate of 1,004,000 differ by 4,000, under 10,000, so it counts as the same
                // boot.
                boolean sameBoot = Math.abs((System.currentTimeMillis() - SystemClock.elapsedRealtime()) - filterBoot) < 10000L;
                if (Build.VERSION.SDK_INT >= 24) {
                    long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                    // getStartElapsedRealtime needs API 24; below that startedAfterFilter stays
                    // false and no mark is ever written. The process start is turned into
                    // wall-clock time so it can be compared with filterAt.
                    if (android.os.Process.getStartElapsedRealtime() + bootTime > filterAt) {
                        startedAfterFilter = true;
                    }
                }
                // sinceFilter must lie from 0 to 180000 ms inclusive, so a negative gap from a
                // clock set back fails. For example, filterAt 20 s before now gives 20000, which
                // passes, and the log reports 20 s.
                if (0L <= sinceFilter && sinceFilter < 180001L && sameBoot && startedAfterFilter) {
                    // Sets the cached answer of isMouseDowned directly, so it matches the mark
                    // written below without another preferences read.
                    HomeGuardService.recentHomeWake = Boolean.TRUE;
                    editor.putString("guard_mouse_downed_system", Build.FINGERPRINT);
                    long seconds = sinceFilter / 1000;
                    Log.w("AerialGuard", "Aerial died " + seconds + " s after a mouse connected with the filter on; a mouse stops the filter from now on");
                    Logger.e("guard: PlanYourTV died " + seconds + " s after a mouse connected with keys filtered; a mouse stops the filter from now on");
                }
                // apply runs on both paths, so the filter keys are cleared even when no mark is
                // recorded.
                editor.apply();
            }
        }
    }

    /**
     * lastPowerEventAt is used as a deadline on the uptime clock: the guard counts as suppressed
     * until uptimeMillis reaches it.
     */
    public static final boolean isGuardSuppressed() {
        return SystemClock.uptimeMillis() < HomeGuardService.lastPowerEventAt;
    }

    /**
     * Opens a one-hour hold (3600000 ms) in guardHoldUntil on the uptime clock. While it runs, the
     * front-watch poll doesn't dispatch and the status report shows stockAllowed=true. The visit
     * is also recorded for GuardHelper with an elapsedRealtime deadline.
     */
    public static void markStockLauncherVisit(MainActivity mainActivity) {
        long uptimeMillis = SystemClock.uptimeMillis();
        HomeGuardService.guardHoldUntil = uptimeMillis + 3600000L;
        HomeGuardService.lastOverlayAt = uptimeMillis;
        Context applicationContext;
        // Falls back to the bound service's application context when the activity is null or has
        // none. With neither, only the static hold fields are set.
        if (mainActivity == null || (applicationContext = mainActivity.getApplicationContext()) == null) {
            Context context = HomeGuardService.runningInstance;
            if (context != null) {
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = null;
            }
        }
        if (applicationContext != null) {
            // Keeping the context in appContext lets endStockLauncherVisit clear the record later
            // without being passed one.
            HomeGuardService.appContext = applicationContext;
            GuardHelper.recordStockVisit(applicationContext, SystemClock.elapsedRealtime() + 3600000L);
        }
        Logger.e("guard: the stock launcher opened on purpose; leaving it in front");
    }

    /**
     * true only means the task was posted to the service handler, not that any check has run.
     */
    public static boolean postHomeScreenCheck() {
        HomeGuardService homeGuardService = HomeGuardService.runningInstance;
        if (homeGuardService == null) {
            return false;
        }
        homeGuardService.handler.post(new GuardDispatchTask(homeGuardService, 19));
        return true;
    }

    public static String getStatusReport() {
        HomeGuardService homeGuardService = HomeGuardService.runningInstance;
        if (homeGuardService == null) {
            return "Home Guard bound=false resumed=" + HomeGuardService.aerialVisible;
        }
        boolean resumed = HomeGuardService.aerialVisible;
        AccessibilityServiceInfo serviceInfo = homeGuardService.getServiceInfo();
        // Key filtering counts as on when serviceInfo is null or FLAG_REQUEST_FILTER_KEY_EVENTS is
        // set. It reads false only when a non-null info lacks the flag.
        boolean filtering = !(serviceInfo != null && (serviceInfo.flags & AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS) == 0);
        boolean screenOff = homeGuardService.screenOff;
        String inputId = homeGuardService.cecInputId;
        // gamepad shows cecInputId in single quotes, or false when cecInputId is null.
        Object gamepad = inputId != null ? BuilderHelpers.concat("'", inputId, "'") : Boolean.FALSE;
        boolean mouse = homeGuardService.hasExternalMouse;
        StringBuilder builder = new StringBuilder("Home Guard bound=true resumed=");
        builder.append(resumed);
        builder.append(" filter=");
        builder.append(filtering);
        builder.append(" screenOff=");
        builder.append(screenOff);
        builder.append(" gamepad=");
        builder.append(gamepad);
        builder.append(" mouse=");
        // Each appendFlags call gets a flag value followed by the label of the next field, which
        // keeps labels and values interleaved in the report.
        BuilderHelpers.appendFlags(builder, mouse, " mouseDowned=", isMouseDowned(homeGuardService), " volumeLiftUnseen=");
        // stockAllowed is true while the hold opened by markStockLauncherVisit hasn't run out.
        BuilderHelpers.appendFlags(builder, isVolumeLiftUnseen(homeGuardService), " stockAllowed=", SystemClock.uptimeMillis() < HomeGuardService.guardHoldUntil, " front=");
        builder.append(homeGuardService.frontWindow);
        builder.append(" windowEvents=");
        builder.append(homeGuardService.windowEvents);
        builder.append(" resolved=");
        builder.append(homeGuardService.getDefaultHomePackage());
        builder.append(" homes=");
        builder.append(homeGuardService.launcherComponents);
        return builder.toString();
    }

    /**
     * Clears GuardHelper's stored visit whenever appContext is known, even with no hold open, then
     * zeroes guardHoldUntil. The log line appears only when an unexpired hold is cut short, so
     * repeated calls log at most once.
     */
    public static void endStockLauncherVisit(String reason) {
        Context context = HomeGuardService.appContext;
        if (context != null) {
            GuardHelper.recordStockVisit(context, null);
        }
        if (HomeGuardService.guardHoldUntil == 0L) {
            return;
        }
        if (SystemClock.uptimeMillis() < HomeGuardService.guardHoldUntil) {
            BuilderHelpers.logJoined("guard: stock launcher visit over (", reason, ")");
        }
        HomeGuardService.guardHoldUntil = 0L;
    }

    /**
     * Matches the platform chooser (com.android.internal.app.ResolverActivity in package android)
     * or a vendor framework package whose class ends in .resolver.ResolverActivity. packageName
     * must be non-null, and className too whenever the vendor package matches.
     */
    public static boolean isResolverActivity(String packageName, String className) {
        return (packageName.equals("com.xgimi.xgimiframeworkui") && className.endsWith(".resolver.ResolverActivity")) || (packageName.equals("android") && className.equals("com.android.internal.app.ResolverActivity"));
    }

    public static boolean isServiceBound() {
        return HomeGuardService.runningInstance != null;
    }

    /**
     * A package is quiet when it is a key in the bound service's launcherComponents or in the
     * static launcherMap; the static map still answers when no service is bound.
     */
    public static boolean isQuietPackage(String packageName) {
        HomeGuardService homeGuardService = HomeGuardService.runningInstance;
        if (homeGuardService != null) {
            Map map = homeGuardService.launcherComponents;
            if (map != null && map.containsKey(packageName)) {
                return true;
            }
        }
        return HomeGuardService.launcherMap.containsKey(packageName);
    }

    public static boolean isMouseDowned(HomeGuardService homeGuardService) {
        // recentHomeWake caches the answer. checkMouseFilterDeath also sets it to TRUE when it
        // writes the mark.
        Boolean cached = HomeGuardService.recentHomeWake;
        if (cached != null) {
            return cached.booleanValue();
        }
        // While the user is locked the answer is false and is not cached, so a call after unlock
        // still reads the preferences.
        if (!GuardHelper.isUserUnlocked(homeGuardService)) {
            return false;
        }
        // The stored string and Build.FINGERPRINT are both handed to X3.j_2.a; a missing key
        // passes null as the first.
        boolean downed = X3.j_2.a(homeGuardService.getSharedPreferences("system", 0).getString("guard_mouse_downed_system", null), Build.FINGERPRINT);
        HomeGuardService.recentHomeWake = Boolean.valueOf(downed);
        return downed;
    }

    /**
     * The set is cached in exemptPackages after the first read, so later changes to the
     * guard_quiet_home apps preference aren't seen until that field is cleared. A missing
     * preference falls back to I3.y_2.i.
     */
    public static Set getQuietHomeApps(Context context) {
        Set set = HomeGuardService.exemptPackages;
        if (set != null) {
            return set;
        }
        Set<String> stringSet = context.getSharedPreferences("guard_quiet_home", 0).getStringSet("apps", null);
        Set quietApps = I3.p_2.i1((Iterable) (stringSet != null ? stringSet : I3.y_2.i));
        HomeGuardService.exemptPackages = quietApps;
        return quietApps;
    }

    /**
     * Below API 28, or with no bound service, nothing is posted and the caller gets false.
     */
    public static boolean sleepScreen() {
        HomeGuardService homeGuardService = HomeGuardService.runningInstance;
        if (homeGuardService == null || Build.VERSION.SDK_INT < 28) {
            return false;
        }
        Logger.e("sleep asked (phone page)");
        homeGuardService.handler.post(new GuardDispatchTask(homeGuardService, 18));
        return true;
    }

    /**
     * Returns null when no service is bound. The map is keyed by package name, and GuardPoller
     * reads each value as a Set of class names.
     */
    public static Map getHomeApps() {
        HomeGuardService homeGuardService = HomeGuardService.runningInstance;
        if (homeGuardService != null) {
            return homeGuardService.launcherComponents;
        }
        return null;
    }

    public static boolean hasUsageStatsAccess(Context context) {
        Object result;
        try {
            // A null AppOpsManager, or any mode other than 0 (AppOpsManager.MODE_ALLOWED), gives
            // false.
            AppOpsManager appOpsManager = (AppOpsManager) D0.c_2.t(context, AppOpsManager.class);
            result = appOpsManager != null && appOpsManager.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName()) == 0;
        } catch (Throwable e) {
            result = r0.c_2.r(e);
        }
        // Any Throwable is passed to r0.c_2.r, and a result of type H3.i_2 is turned into false
        // before the Boolean cast.
        Boolean bool = Boolean.FALSE;
        if (result instanceof H3.i_2) {
            result = bool;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * Uses the same caching as isMouseDowned, with the guard_volume_lift_unseen key and
     * volumeLiftUnseenCache; the false returned while locked is not cached.
     */
    public static boolean isVolumeLiftUnseen(ContextWrapper wrapper) {
        Boolean cached = HomeGuardService.volumeLiftUnseenCache;
        if (cached != null) {
            return cached.booleanValue();
        }
        if (!GuardHelper.isUserUnlocked(wrapper)) {
            return false;
        }
        boolean unseen = X3.j_2.a(wrapper.getSharedPreferences("system", 0).getString("guard_volume_lift_unseen", null), Build.FINGERPRINT);
        HomeGuardService.volumeLiftUnseenCache = Boolean.valueOf(unseen);
        return unseen;
    }
}
