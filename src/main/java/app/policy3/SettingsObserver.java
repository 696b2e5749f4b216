/*
 * Reacts to a settings change on the service handler and decides whether ADB was switched off
 * while the TV was in use. If so, it turns the keep_adb preference off and stops; otherwise it
 * hands over to GuardHelper.keepAdbEnabled.
 */
package app.policy3;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import app.diagnostics.Logger;
import app.orchard.tv.guard.HomeGuardService;

public final class SettingsObserver extends ContentObserver {
    public final HomeGuardService service;

    public SettingsObserver(HomeGuardService homeGuardService, Handler handler) {
        super(handler);
        this.service = homeGuardService;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // sinceActivity is the idle time. It is 0 with the screen off, so the switched-off branch
        // can't be taken then; otherwise it is the shorter gap since lastHomeKeyAt or
        // lastPolledAt. For example, now 200000, lastHomeKeyAt 150000 and lastPolledAt 190000 give
        // min(50000, 10000) = 10000, under 60000, so keepAdbEnabled runs.
        long sinceActivity;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HomeGuardService homeGuardService = this.service;
        if (homeGuardService.screenOff) {
            sinceActivity = 0L;
        } else {
            sinceActivity = Math.min(elapsedRealtime - homeGuardService.lastHomeKeyAt, elapsedRealtime - homeGuardService.lastPolledAt);
        }
        Context context = this.service;
        // Every condition must hold: the user unlocked per isUserUnlocked, the boot flag set,
        // adb_enabled reading 0 (a missing setting reads 1 and fails), at least 180 s since boot,
        // and at least 60 s idle.
        if (!GuardHelper.userUnlocked && GuardHelper.isUserUnlocked(context) && GuardHelper.readBootFlag(context) && Settings.Global.getInt(context.getContentResolver(), "adb_enabled", 1) == 0 && SystemClock.elapsedRealtime() >= 180000L && sinceActivity >= 60000L) {
            Object systemService = context.getSystemService("power");
            PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
            // Only an interactive screen counts here, and the return then skips keepAdbEnabled.
            if (powerManager != null && powerManager.isInteractive()) {
                context.getSharedPreferences("system", 0).edit().putBoolean("keep_adb", false).apply();
                Log.i("AerialGuard", "ADB debugging switched off with the TV in use; keep_adb is off now");
                Logger.e("guard: ADB switched off with the TV in use; keep_adb switched off, not turning it back on");
                return;
            }
        }
        GuardHelper.keepAdbEnabled(this.service);
    }
}
