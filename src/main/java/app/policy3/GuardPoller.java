/*
 * A Runnable whose kind selects one of several polling loops on the service handler. Each loop
 * reposts itself with postDelayed while its condition holds and stops by returning without
 * reposting. Kind 0 watches the front app every second, kind 1 polls usage stats every 20 ms for a
 * launcher coming to the front, kind 2 waits out a locked boot, and kind 3 follows up on an app
 * that left the front. The loops share state through HomeGuardService fields, and several end by
 * calling bringAerialHome$default.
 */
package app.policy3;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewConfiguration;

import app.diagnostics.CounterUpdater;
import app.diagnostics.Logger;
import app.parental.ParentalControl;
import app.orchard.tv.guard.HomeGuardService;
import app.text.BuilderHelpers;
import app.text.TaskDispatcher;

import java.util.Set;

public final class GuardPoller implements Runnable {
    public final int kind;
    public final HomeGuardService service;

    public GuardPoller(HomeGuardService homeGuardService, int kind) {
        this.kind = kind;
        this.service = homeGuardService;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeGuardService homeGuardService = this.service;
                // The loop runs while needsFrontWatch is true, or during a recent bind with
                // bootActivityPresent set and the screen on. Once neither holds, it stops by not
                // reposting.
                if (homeGuardService.needsFrontWatch() || (homeGuardService.bootActivityPresent && homeGuardService.wasRecentlyBound() && !homeGuardService.screenOff)) {
                    // The next tick is posted first, so the dispatch decision below doesn't change
                    // the 1000 ms cadence.
                    homeGuardService.handler.postDelayed(this, 1000L);
                    // A dispatch is queued only with the screen on, the user unlocked, no
                    // stock-launcher hold running and none already queued. pendingCheck stays
                    // true here until the dispatched check (TaskRunnable kind 3) clears it.
                    if (!homeGuardService.screenOff && GuardHelper.isUserUnlocked(homeGuardService) && SystemClock.uptimeMillis() >= HomeGuardService.guardHoldUntil && !homeGuardService.pendingCheck) {
                        homeGuardService.pendingCheck = true;
                        ((Handler) homeGuardService.handlerLazy.getValue()).post(new TaskDispatcher(homeGuardService, 18, this));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                HomeGuardService homeGuardService2 = this.service;
                // Polling happens only while canTakeOver(true) holds and isGuardSuppressed is
                // false.
                if (homeGuardService2.canTakeOver(true) && !GuardState.isGuardSuppressed()) {
                    // Looks back 2000 ms for the latest usage event.
                    FrontAppEvent event = homeGuardService2.queryUsageEvents(2000L, null);
                    if (event != null) {
                        String className = event.className;
                        long time = event.timestamp;
                        String packageName = event.packageName;
                        // Events that moved to the back, or that are older than 2000 ms before
                        // lastUsageCheckAt, are ignored and polling goes on.
                        if (!event.movedToBack && time >= homeGuardService2.lastUsageCheckAt - 2000L) {
                            Set set = (Set) homeGuardService2.launcherComponents.get(packageName);
                            // A known launcher package and class means a launcher has just come
                            // up, so frontWindow is set to it and bringAerialHome$default runs.
                            if (set != null && set.contains(className)) {
                                Log.i("AerialGuard", "usage stats have " + packageName + " just come to the front; bringing Aerial back");
                                homeGuardService2.frontWindow = new H3.g_2(packageName, className);
                                HomeGuardService.bringAerialHome$default(homeGuardService2, false, 3);
                                return;
                            }
                            // A fresh non-launcher event, within 100 ms of lastUsageCheckAt, ends
                            // polling. For example, with lastUsageCheckAt 5000, an event at 4950
                            // stops it, while one at 3500 passes the 3000 floor but not 4900, so
                            // polling continues.
                            if (time >= homeGuardService2.lastUsageCheckAt - 100L) {
                                return;
                            }
                        }
                    }
                    // Otherwise the poll repeats every 20 ms until usagePollUntil on the uptime
                    // clock.
                    if (SystemClock.uptimeMillis() < homeGuardService2.usagePollUntil) {
                        homeGuardService2.handler.postDelayed(this, 20L);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                HomeGuardService homeGuardService3 = this.service;
                // Runs only while unlockPending is set. Once isUserUnlocked reports true, the
                // deferred takeover runs and polling ends.
                if (homeGuardService3.unlockPending) {
                    if (GuardHelper.isUserUnlocked(homeGuardService3)) {
                        this.service.runDeferredTakeover("user unlocked (polled)");
                        return;
                    }
                    HomeGuardService homeGuardService4 = this.service;
                    lockedBootCheck:
                    {
                        // The auto-start path is tried only while nothing has shown: no earlier
                        // start, screen on, no home chooser, no front window and aerialVisible
                        // false.
                        if (!homeGuardService4.lockedBootStarted && !homeGuardService4.screenOff && !homeGuardService4.homeChooserSeen && homeGuardService4.frontWindow == null && !HomeGuardService.aerialVisible) {
                            String bootAnimState = HomeGuardService.readBootAnimState(this.service);
                            // The state from readBootAnimState, after f4.h_2.W0, is checked
                            // against stopped with X3.j_2.a; a null state is passed as null.
                            if (X3.j_2.a(bootAnimState != null ? f4.h_2.W0(bootAnimState).toString() : null, "stopped")) {
                                HomeGuardService homeGuardService5 = this.service;
                                // Two qualifying polls in a row are needed. The first breaks out
                                // of the block with the count at 1, skipping the reset below; the
                                // next, 2000 ms later, starts the launch intent. lockedBootStarted
                                // then limits this to one attempt.
                                int checks = homeGuardService5.bootLockedChecks + 1;
                                homeGuardService5.bootLockedChecks = checks;
                                Log.i("AerialGuard", "boot animation gone, no window ever and still locked (" + checks + "/2); bringing Aerial back");
                                if (this.service.bootLockedChecks >= 2) {
                                    this.service.lockedBootStarted = true;
                                    Logger.e("guard: still locked, boot animation gone and no window ever; starting Aerial");
                                    Context context = this.service;
                                    Object result;
                                    try {
                                        context.startActivity(ParentalControl.buildHomeIntent(context));
                                        result = H3.n_2.a;
                                    } catch (Throwable e) {
                                        result = r0.c_2.r(e);
                                    }
                                    // A failed start is only logged. lockedBootStarted stays true,
                                    // so no retry follows.
                                    Throwable error = H3.j_2.a(result);
                                    if (error != null) {
                                        Log.w("AerialGuard", "could not start Aerial on a locked boot", error);
                                        Logger.e("guard: could not start Aerial on a locked boot: ".concat(error.getClass().getSimpleName()));
                                    }
                                }
                                break lockedBootCheck;
                            }
                        }
                        HomeGuardService homeGuardService7 = this.service;
                        // Any poll that doesn't qualify resets the counter, so the two hits must
                        // come from consecutive polls.
                        homeGuardService7.bootLockedChecks = 0;
                        // When auto-start doesn't qualify but the animation has stopped, the
                        // reason is logged once, guarded by startHeld.
                        if (!homeGuardService7.lockedBootStarted && !homeGuardService7.startHeld && !homeGuardService7.screenOff) {
                            String bootAnimState2 = HomeGuardService.readBootAnimState(homeGuardService7);
                            if (X3.j_2.a(bootAnimState2 != null ? f4.h_2.W0(bootAnimState2).toString() : null, "stopped")) {
                                HomeGuardService homeGuardService8 = this.service;
                                homeGuardService8.startHeld = true;
                                Object screenEvent = homeGuardService8.screenEventFlag;
                                // In the log, screenEventFlag falls back to homeChooserSeen when
                                // it is null.
                                if (screenEvent == null) {
                                    screenEvent = Boolean.valueOf(homeGuardService8.homeChooserSeen);
                                }
                                H3.g_2 frontWindow = this.service.frontWindow;
                                String windowPackage = frontWindow != null ? (String) frontWindow.i : null;
                                Logger.e("guard: locked boot, boot animation gone; start held back: screenEvent=" + screenEvent + " window=" + windowPackage + " aerialResumed=" + HomeGuardService.aerialVisible);
                            }
                        }
                    }
                    // Polls every 2000 ms for up to 600000 ms (10 minutes) after lockedBootSince.
                    if (SystemClock.elapsedRealtime() - this.service.lockedBootSince < 600000L) {
                        this.service.handler.postDelayed(this, 2000L);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                HomeGuardService homeGuardService9 = this.service;
                String pendingPackage = homeGuardService9.pendingFrontPackage;
                if (pendingPackage != null) {
                    // The pending package is dropped if any window event arrived after
                    // pendingFrontSince was taken, the screen went off, or pendingFrontUntil
                    // passed.
                    if (homeGuardService9.windowEvents == homeGuardService9.pendingFrontSince && !homeGuardService9.screenOff && SystemClock.uptimeMillis() <= homeGuardService9.pendingFrontUntil) {
                        // With a recent home front, the package is cleared before
                        // bringAerialHome$default so this fires only once. Otherwise it checks
                        // again in 2000 ms.
                        if (homeGuardService9.hasRecentHomeFront()) {
                            homeGuardService9.pendingFrontPackage = null;
                            Log.i("AerialGuard", pendingPackage + " went to the back with no window change and nothing came up; bringing Aerial back");
                            BuilderHelpers.logJoined("guard: ", pendingPackage, " left with no window change and nothing came up; bringing Aerial back");
                            HomeGuardService.bringAerialHome$default(homeGuardService9, false, 3);
                            return;
                        }
                        homeGuardService9.handler.postDelayed(this, 2000L);
                        return;
                    }
                    homeGuardService9.pendingFrontPackage = null;
                    return;
                }
                return;
            default:
                long uptimeMillis = SystemClock.uptimeMillis();
                HomeGuardService homeGuardService10 = this.service;
                if (uptimeMillis > 0L) {
                    Log.i("AerialGuard", "volume key still not up after 8 s; no more steps");
                    return;
                } else {
                    CounterUpdater.stepVolume(homeGuardService10, 0, true, false);
                    homeGuardService10.handler.postDelayed(this, ViewConfiguration.getKeyRepeatDelay());
                    return;
                }
        }
    }
}
