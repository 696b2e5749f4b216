/*
 * One receiver class serves several broadcasts, and kind picks the branch. Kind 0 is a shutdown
 * broadcast, 1 a Home key report, 2 a restart of the delayed homeKeyTask, 3 screen on or off, and
 * any other kind a deferred takeover after unlock. The branches change fields on the shared
 * HomeGuardService and schedule its Runnables on service.handler, removing a pending copy before
 * posting so only one stays queued.
 */
package app.policy3;

import app.policy2.LocalPolicy;
import app.policy4.PolicyManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import app.diagnostics.BootTimeTracker;
import app.diagnostics.Logger;
import app.orchard.tv.guard.HomeGuardService;

public final class GuardBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final HomeGuardService service;

    public GuardBroadcastReceiver(HomeGuardService homeGuardService, int kind) {
        this.kind = kind;
        this.service = homeGuardService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean quietApp;
        switch (this.kind) {
            case 0:
                Logger.e("guard: Dangbei shutdown broadcast; out of the list before the firmware stops Aerial");
                GuardHelper.INSTANCE.onShutdownBroadcast(this.service);
                break;
            case 1:
                // Only reason homekey is handled, and a press within 1500 ms of lastFrontCheckAt
                // is dropped.
                if (X3.j_2.a(intent.getStringExtra("reason"), "homekey") && SystemClock.uptimeMillis() - this.service.lastFrontCheckAt >= 1500L) {
                    // During the first 180 s after boot, with the user unlocked, the press time,
                    // the boot's wall-clock start and the boot id are saved. commit writes them
                    // synchronously, before the rest of this branch runs.
                    if (SystemClock.elapsedRealtime() < 180000L && GuardHelper.isUserUnlocked(this.service)) {
                        SharedPreferences sharedPreferences = this.service.getSharedPreferences("system", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putLong("home_key_elapsed", SystemClock.elapsedRealtime())
                                .putLong("home_key_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime())
                                .putString("home_key_boot_id", BootTimeTracker.getBootId());
                        editor.commit();
                    }
                    if (this.service.isKeyFilterAllowed()) {
                        HomeGuardService homeGuardService = this.service;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Double-press tracking runs only while aerialVisible is set or within
                        // 1000 ms of lastHomeOpenAt.
                        if (HomeGuardService.aerialVisible || uptimeMillis - homeGuardService.lastHomeOpenAt <= 1000L) {
                            // Two presses under 600 ms apart set homeDoublePressAt.
                            // previousHomePressAt then takes -2^62, so a third quick press starts
                            // a new pair instead of another double, and half of Long.MIN_VALUE
                            // keeps the subtraction from overflowing. For example, presses at
                            // 10000 and 10400 differ by 400, under 600, which is a double; a press
                            // at 10700 then just stores 10700.
                            if (uptimeMillis - homeGuardService.previousHomePressAt < 600L) {
                                homeGuardService.previousHomePressAt = -4611686018427387904L;
                                homeGuardService.homeDoublePressAt = uptimeMillis;
                                Log.i("AerialGuard", "Home pressed twice; recent apps once Aerial is back");
                            } else {
                                homeGuardService.previousHomePressAt = uptimeMillis;
                            }
                            homeGuardService.lastHomePressAt = uptimeMillis;
                        }
                    }
                    HomeGuardService homeGuardService2 = this.service;
                    H3.g_2 frontWindow = homeGuardService2.frontWindow;
                    String frontPackage = frontWindow != null ? (String) frontWindow.i : null;
                    // A null front package or a known launcher package is treated as a home screen
                    // in front. A press within 1000 ms of lastHomeOpenAt does nothing more.
                    if (frontPackage == null || homeGuardService2.launcherComponents.containsKey(frontPackage)) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        HomeGuardService homeGuardService3 = this.service;
                        if (uptimeMillis - homeGuardService3.lastHomeOpenAt >= 1000L) {
                            // With no known front window, homeScreenCheck is re-armed for 400 ms.
                            // With a launcher in front, the stock visit ends and
                            // bringAerialHome$default runs at once.
                            if (frontPackage == null) {
                                homeGuardService3.handler.removeCallbacks(homeGuardService3.homeScreenCheck);
                                HomeGuardService homeGuardService4 = this.service;
                                homeGuardService4.handler.postDelayed(homeGuardService4.homeScreenCheck, 400L);
                            } else {
                                Log.i("AerialGuard", "Home pressed with " + frontPackage + " in front; bringing Aerial back");
                                GuardState.endStockLauncherVisit("Home pressed");
                                HomeGuardService.bringAerialHome$default(this.service, false, 3);
                            }
                        }
                    } else {
                        // Another app is in front, so the window-event count, time and package are
                        // snapshotted for homeFrontCheck. Both front checks are cancelled, leaving
                        // only the new one pending.
                        HomeGuardService homeGuardService4 = this.service;
                        homeGuardService4.windowEventsAtHome = homeGuardService4.windowEvents;
                        homeGuardService4.homePressUptime = SystemClock.uptimeMillis();
                        HomeGuardService homeGuardService5 = this.service;
                        homeGuardService5.homePressPackage = frontPackage;
                        homeGuardService5.handler.removeCallbacks(homeGuardService5.homeFrontCheck);
                        HomeGuardService homeGuardService6 = this.service;
                        homeGuardService6.handler.removeCallbacks(homeGuardService6.homeFrontCheckLater);
                        // eventPending, or a package listed by getQuietHomeApps, shortens the wait
                        // to 150 ms; otherwise it is 1500 ms.
                        if (HomeGuardService.eventPending) {
                            quietApp = true;
                        } else {
                            quietApp = GuardState.getQuietHomeApps(this.service).contains(frontPackage);
                        }
                        HomeGuardService homeGuardService7 = this.service;
                        homeGuardService7.handler.postDelayed(homeGuardService7.homeFrontCheck, quietApp ? 150L : 1500L);
                    }
                }
                break;
            case 2:
                HomeGuardService homeGuardService8 = this.service;
                Handler handler2 = homeGuardService8.handler;
                // Each broadcast pushes homeKeyTask back to 1000 ms from now, so a burst of
                // broadcasts runs it once, after the last one.
                GuardTask homeKeyTask = homeGuardService8.homeKeyTask;
                handler2.removeCallbacks(homeKeyTask);
                handler2.postDelayed(homeKeyTask, 1000L);
                break;
            case 3:
                // screenOff is updated before updateKeyFilter, so the filter decision sees the new
                // state.
                this.service.screenOff = X3.j_2.a(intent.getAction(), "android.intent.action.SCREEN_OFF");
                this.service.updateKeyFilter();
                HomeGuardService homeGuardService9 = this.service;
                if (homeGuardService9.screenOff) {
                    PolicyManager.onScreenOff();
                    // recordScreenOff runs only with the user unlocked.
                    if (GuardHelper.isUserUnlocked(this.service)) {
                        BootTimeTracker.recordScreenOff(this.service);
                    }
                    if (GuardHelper.isStandbyGuardOff(this.service)) {
                        GuardHelper.INSTANCE.onScreenOff(this.service);
                    }
                } else {
                    // Screen on resets lastHomeKeyAt, which SettingsObserver takes as the start of
                    // the idle gap.
                    homeGuardService9.lastHomeKeyAt = SystemClock.elapsedRealtime();
                    // Mode ordinal 0 does nothing, 1 always hands LocalPolicy the screen-on, 2 only
                    // when hostedRule (the cloud's rules run on the local guard), and any other ordinal throws.
                    int ordinal = PolicyManager.dataSource.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new F0.e_2(0);
                            }
                            if (PolicyManager.hostedRule) {
                                LocalPolicy.INSTANCE.onScreenOn();
                            }
                        } else {
                            LocalPolicy.INSTANCE.onScreenOn();
                        }
                    }
                    // The front watch then restarts, screenOnCheck is re-armed for 1500 ms, and
                    // the guard and retry are scheduled.
                    this.service.scheduleFrontWatch();
                    HomeGuardService homeGuardService10 = this.service;
                    homeGuardService10.handler.removeCallbacks(homeGuardService10.screenOnCheck);
                    HomeGuardService homeGuardService11 = this.service;
                    homeGuardService11.handler.postDelayed(homeGuardService11.screenOnCheck, 1500L);
                    this.service.scheduleGuard("screen on", true);
                    this.service.scheduleRetry(0, 15);
                }
                break;
            // Kinds other than 0 to 3 land here and run the deferred takeover.
            default:
                this.service.runDeferredTakeover("user unlocked");
                break;
        }
    }
}
