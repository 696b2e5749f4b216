/*
 * Carries a guard service and a step number, and on run performs that one step against the
 * service's fields and shared static state such as aerialVisible, frontPair and
 * launcherComponents. Each step checks whether the home screen or the front app is still as
 * expected. Most steps end by calling bringAerialHome(service, false, 3) when something other than
 * this app's home is found in front, or by logging and leaving things as they are. Some steps
 * repost a follow-up check on service.handler, so one check can repeat over a short window. Step
 * 19 and any unknown kind both fall through to the same bringAerialHome call.
 */
package app.policy3;

import app.diagnostics.CounterUpdater;
import app.diagnostics.Logger;
import app.orchard.tv.guard.HomeGuardService;
import app.policy.PolicyUiState;
import app.policy4.PolicyManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// Runs one of the guard service's posted steps, picked by kind.
public final class GuardDispatchTask implements Runnable {
    /**
     * Chooses the branch in run; fixed at construction, so one instance always performs the same
     * step each time it is posted.
     */
    public final int kind;
    public final HomeGuardService service;

    public GuardDispatchTask(HomeGuardService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * Each branch returns straight after its work, so no step runs into another.
     */
    @Override
    public final void run() {
        Object matched = null;
        String packageName = null;
        switch (this.kind) {
            case 0: {
                HomeGuardService service = this.service;
                // Cleared before guardFront runs, which marks the deferred takeover as used;
                // takeoverDirect is passed for both of guardFront's flag arguments.
                service.deferredPending = false;
                service.guardFront(service.takeoverReason, service.takeoverDirect, service.takeoverDirect);
                return;
            }
            case 1: {
                HomeGuardService service = this.service;
                // Acts only when this app's home is not showing, study mode is on and the UI state
                // holds a study round; otherwise the step does nothing.
                if (!HomeGuardService.aerialVisible) {
                    PolicyManager policyManager = PolicyManager.INSTANCE;
                    if (PolicyManager.studyModeOn() && ((PolicyUiState) PolicyManager.uiState.getValue()).studyRound != null) {
                        Log.i("AerialGuard", "study round paused after wake; bringing the focus desktop back");
                        HomeGuardService.bringAerialHome(service, false, 3);
                    }
                }
                return;
            }
            case 2: {
                HomeGuardService service = this.service;
                // Only a null volume state counts as the volume not having moved; any non-null
                // state ends the step.
                if (service.getStreamVolumeState() == null) {
                    Logger.log("guard: the volume did not move for a press not passed on; stepping it");
                    CounterUpdater.stepVolume(service, 0, true, true);
                    // The stamp is set one second ahead of now rather than to now, and the volume
                    // state is then read again with its result ignored.
                    HomeGuardService.lastPowerEventAt = SystemClock.uptimeMillis() + 1000;
                    service.getStreamVolumeState();
                }
                return;
            }
            case 3: {
                List<Long> list = HomeGuardService.bootRecheckDelays;
                // Only refreshes the key filter, with no other state change.
                this.service.updateKeyFilter();
                return;
            }
            case 4: {
                HomeGuardService service = this.service;
                Log.i("AerialGuard", "Home held; opening recent apps");
                service.openRecentTasks();
                return;
            }
            case 5: {
                HomeGuardService service = this.service;
                // The overlay field may already be null, in which case only the clearing below
                // happens.
                TextView textView = service.statusView;
                if (textView != null) {
                    try {
                        // Any throwable from getting the window manager or removing the view is
                        // caught and handed to r0.c_2.r, so a failed removal never stops the step.
                        WindowManager windowManager = (WindowManager) D0.c_2.t(service, WindowManager.class);
                        if (windowManager != null) {
                            windowManager.removeView(textView);
                        }
                    } catch (Throwable th) {
                        r0.c_2.r(th);
                    }
                }
                // Cleared whether or not the removal worked, so the overlay is never removed
                // twice.
                service.statusView = null;
                return;
            }
            case 6: {
                HomeGuardService service = this.service;
                List<Long> list = HomeGuardService.bootRecheckDelays;
                // Only rebuilds the launcher list; nothing is checked here.
                service.refreshLauncherList();
                return;
            }
            case 7: {
                HomeGuardService service = this.service;
                List<Long> list = HomeGuardService.bootRecheckDelays;
                Pair<String, String> pair = service.frontPair;
                // First test: if the recorded front activity is the Home chooser, bring this app
                // back and stop; matched is set only in that case.
                if (pair != null) {
                    if (GuardState.isResolverActivity(pair.getFirst(), pair.getSecond())) {
                        matched = pair;
                    }
                    if (matched != null) {
                        Log.i("AerialGuard", "Home pressed and the Home chooser (" + pair.getFirst() + ") came up; bringing Aerial back");
                        HomeGuardService.bringAerialHome(service, false, 3);
                        return;
                    }
                }
                // Equal counters mean no window event has arrived since the mark, so usage stats
                // are used as the only remaining source for the front app.
                if (service.windowEvents == service.windowEventsAtHome) {
                    Pair<String, String> usageFront = service.getFrontAppFromUsage();
                    // Both stock launchers and the fallback home count as a stock home being in
                    // front.
                    if (usageFront != null && (service.launcherComponents.containsKey(usageFront.getFirst()) || service.isFallbackHome(usageFront.getFirst(), usageFront.getSecond()))) {
                        Log.i("AerialGuard", "Home pressed, no window change since, and usage stats say " + usageFront.getFirst() + " is in front; bringing Aerial back");
                        // The usage-stats answer replaces frontPair so later checks see the same
                        // front app.
                        service.frontPair = usageFront;
                        GuardState.endStockLauncherVisit("Home pressed, seen by usage stats");
                        HomeGuardService.bringAerialHome(service, false, 3);
                        String lastFront = service.lastFrontPackage;
                        if (lastFront != null) {
                            Set quietApps = GuardState.getQuietHomeApps(service);
                            // The package that was in front when Home gave no window change joins
                            // the quiet set only once; the updated set is stored in the static
                            // exemptPackages and also saved to preferences, so it outlasts a
                            // restart.
                            if (!quietApps.contains(lastFront)) {
                                // Remember at most the last 20 such apps.
                                Set updated = HomeGuardService.exemptPackages = I3.p_2.i1(I3.p_2.b1(20, I3.p_2.e1(I3.G_2.U(quietApps, lastFront))));
                                Log.i("AerialGuard", "no window change after Home in " + lastFront + "; reading usage stats at once there from now on");
                                service.getSharedPreferences("guard_quiet_home", 0).edit().putStringSet("apps", updated).apply();
                            }
                        }
                        HomeGuardService.eventPending = true;
                        // screenWasOff acts as a one-shot latch here: the accessibility toggle
                        // happens at most once while the flag stays true.
                        if (!HomeGuardService.screenWasOff) {
                            HomeGuardService.screenWasOff = true;
                            Log.i("AerialGuard", "no window change for that; switching accessibility off and on");
                            GuardHelper.INSTANCE.disableAccessibilityService(service);
                        }
                    } else if ((HomeGuardService.eventPending || I3.p_2.A0((Iterable) GuardState.getQuietHomeApps(service), service.lastFrontPackage))
                            && SystemClock.uptimeMillis() - service.homePressUptime < 1500) {
                        service.handler.postDelayed(service.homeCheckTask, 150);
                    }
                }
                return;
            }
            case 8: {
                HomeGuardService service = this.service;
                // No action while this app's home is showing, during a guard hold, while the guard
                // is suppressed, or in the first second after binding.
                if (HomeGuardService.aerialVisible || SystemClock.uptimeMillis() < HomeGuardService.guardHoldUntil) {
                    return;
                }
                List<Long> list = HomeGuardService.bootRecheckDelays;
                if (GuardState.isGuardSuppressed()) {
                    return;
                }
                long uptimeMillis = SystemClock.uptimeMillis() - service.boundAt;
                if (uptimeMillis < 1000) {
                    return;
                }
                Pair<String, String> pair = service.frontPair;
                if (pair != null) {
                    packageName = pair.getFirst();
                }
                if (packageName != null) {
                    matched = packageName;
                }
                // The stock launcher is taken to be back when the front is unknown, is this app
                // itself, is a known launcher, or has no launch intent; a normal app with a launch
                // intent is left alone.
                if (matched == null || Intrinsics.areEqual(matched, (Object) service.getPackageName()) || service.launcherComponents.containsKey(matched) || !service.hasLaunchIntent(packageName)) {
                    // Acts at once on SDK above 30, once home has been shown since binding, or
                    // once 5500 ms have passed since binding.
                    if (Build.VERSION.SDK_INT > 30 || HomeGuardService.lastHomeShownAt >= service.boundAt || uptimeMillis >= 5500) {
                        Log.i("AerialGuard", "the stock launcher came back just after Aerial did; bringing Aerial back again");
                        HomeGuardService.bringAerialHome(service, false, 3);
                        return;
                    }
                    // Otherwise the check is deferred to the 5500 ms mark after binding, e.g. 2000
                    // ms after binding it waits 3500 ms more.
                    service.handler.postDelayed(service.lateRecheckTask, 5500 - uptimeMillis);
                    return;
                }
                return;
            }
            case 9: {
                HomeGuardService service = this.service;
                // The boot hold flag is cleared first, so a repeated post of this step does
                // nothing.
                if (service.bootHoldActive) {
                    service.bootHoldActive = false;
                    List<Long> list = HomeGuardService.bootRecheckDelays;
                    GuardState.endStockLauncherVisit("the boot hold is over");
                    // The log records whether the stock launcher's showing was seen at boot before
                    // Home is taken.
                    Logger.log("guard: stock launcher left on screen at boot (" + (service.stockShowedAtBoot ? "it showed" : "it never said so") + "); taking Home");
                    service.scheduleGuard("after the stock launcher showed at boot", true);
                }
                return;
            }
            case 10: {
                HomeGuardService service = this.service;
                List<Long> list = HomeGuardService.bootRecheckDelays;
                // Only acts within 180000 ms of elapsedRealtime, the time since boot including
                // sleep; later runs do nothing.
                if (SystemClock.elapsedRealtime() < 180000) {
                    // The launcher list is filled first if empty, so guardFront has components to
                    // compare against.
                    if (service.launcherComponents.isEmpty()) {
                        service.refreshLauncherList();
                    }
                    service.guardFront("looking again after boot", false, true);
                }
                return;
            }
            case 11: {
                HomeGuardService service = this.service;
                if (!HomeGuardService.aerialVisible) {
                    Log.i("AerialGuard", "a Home press did not bring Aerial back; starting it instead from now on");
                    // Once cleared, the flag stays false for this service instance, so later Home
                    // handling starts this app directly.
                    service.homeKeyWorks = false;
                    HomeGuardService.bringAerialHome(service, false, 3);
                }
                return;
            }
            case 12: {
                HomeGuardService service = this.service;
                if (service.launcherComponents.isEmpty()) {
                    service.refreshLauncherList();
                }
                // The accessibility toggle happens only when no window has been seen since binding
                // and the aerialHidden latch is still false.
                if (!service.windowSeen && !HomeGuardService.aerialHidden) {
                    String frontPackage = service.pendingFrontPackage;
                    // A known pending front package means a front app is already known, so the
                    // toggle is skipped and only logged.
                    if (frontPackage != null) {
                        Log.i("AerialGuard", "no window change since bound, with " + frontPackage + " in front; not switching accessibility off and on");
                    } else {
                        // The latch is set before the toggle, so this branch toggles at most once
                        // while the flag stays true.
                        HomeGuardService.aerialHidden = true;
                        Log.i("AerialGuard", "no window change since bound; switching accessibility off and on");
                        GuardHelper.INSTANCE.disableAccessibilityService(service);
                    }
                }
                return;
            }
            case 13: {
                HomeGuardService service = this.service;
                List<Long> list = HomeGuardService.bootRecheckDelays;
                // Requires at least one second since binding and this app's home not showing.
                if (SystemClock.uptimeMillis() - service.boundAt >= 1000 && !HomeGuardService.aerialVisible) {
                    Log.i("AerialGuard", "Home pressed with an unknown app in front and nothing came up; bringing Aerial back");
                    List<Long> delays = HomeGuardService.bootRecheckDelays;
                    GuardState.endStockLauncherVisit("Home pressed");
                    HomeGuardService.bringAerialHome(service, false, 3);
                }
                return;
            }
            case 14:
                // Runs the service's recheck task inline on this thread rather than posting it.
                this.service.recheckTask.run();
                return;
            case 15: {
                HomeGuardService service = this.service;
                if (!HomeGuardService.aerialVisible) {
                    // With the keyguard on, the screen not interactive or no PowerManager
                    // available, the step only logs that the screen is off.
                    if (!service.keyguardOn) {
                        PowerManager powerManager = (PowerManager) D0.c_2.t(service, PowerManager.class);
                        if (powerManager != null && powerManager.isInteractive()) {
                            Pair<String, String> pair = service.frontPair;
                            findFront:
                            {
                                // The front package comes from frontPair unless that names this
                                // app or is missing; then usage stats are asked instead.
                                if (pair != null) {
                                    String first = pair.getFirst();
                                    if (first != null && !first.equals(service.getPackageName())) {
                                        packageName = first;
                                        matched = packageName;
                                        break findFront;
                                    }
                                }
                                Pair<String, String> frontAppFromUsage = service.getFrontAppFromUsage();
                                if (frontAppFromUsage != null) {
                                    packageName = frontAppFromUsage.getFirst();
                                    matched = packageName;
                                }
                            }
                            // A found package is left in front only if it fails the f4.h_2.r0 test
                            // with "installer", is neither of the two listed store packages, and
                            // is not a quiet package.
                            if (matched != null && !f4.h_2.r0(packageName, "installer", false) && !Intrinsics.areEqual(matched, "com.android.vending") && !Intrinsics.areEqual(matched, "com.dangbeimarket")) {
                                List<Long> list = HomeGuardService.bootRecheckDelays;
                                if (!GuardState.isQuietPackage(packageName)) {
                                    Logger.log("guard: bound again after Aerial's own update with " + packageName + " in front; leaving it there");
                                    return;
                                }
                            }
                            Logger.log("guard: bound again after Aerial's own update; bringing Aerial back over the installer");
                            // Reached when no front package was found or the front package is an
                            // installer, store or quiet package.
                            HomeGuardService.bringAerialHome(service, false, 3);
                            return;
                        }
                    }
                    Logger.log("guard: bound again after Aerial's own update; the screen is off, leaving it");
                }
                return;
            }
            case 16: {
                HomeGuardService service = this.service;
                Pair<String, String> pair = service.frontPair;
                if (pair != null) {
                    List<Long> list = HomeGuardService.bootRecheckDelays;
                    if (GuardState.isResolverActivity(pair.getFirst(), pair.getSecond())) {
                        matched = pair;
                    }
                    if (matched != null) {
                        Log.i("AerialGuard", "Back did not close the Home chooser (" + pair.getFirst() + "); bringing Aerial back");
                        HomeGuardService.bringAerialHome(service, false, 3);
                    }
                }
                return;
            }
            case 17: {
                HomeGuardService service = this.service;
                // With an unlock still pending and the user now unlocked, the deferred takeover
                // runs and replaces the normal boot handling.
                if (service.unlockPending) {
                    GuardHelper guardHelper = GuardHelper.INSTANCE;
                    if (GuardHelper.isUserUnlocked2(service)) {
                        service.runDeferredTakeover("boot completed while the unlock was unheard");
                        return;
                    }
                }
                Pair<String, String> pair = service.frontPair;
                String first = pair == null ? null : pair.getFirst();
                // A null front pair also counts as something other than this app, so the guard is
                // scheduled unless this app is known to be in front.
                if (!Intrinsics.areEqual((Object) first, (Object) service.getPackageName())) {
                    PowerManager powerManager = (PowerManager) D0.c_2.t(service, PowerManager.class);
                    // Guard scheduling and boot checks are only set up while the screen is
                    // interactive.
                    if (powerManager != null && powerManager.isInteractive()) {
                        service.scheduleGuard("boot completed", true);
                        service.scheduleBootChecks();
                    }
                }
                return;
            }
            case 18: {
                // The result says whether the service accepted global action 8; only that outcome
                // is logged.
                boolean performGlobalAction = this.service.performGlobalAction(8);
                Logger.log(Intrinsics.stringPlus("sleep: lock screen action ", performGlobalAction ? "taken" : "refused"));
                return;
            }
            case 19:
                // Brings this app's home back unconditionally, the same as any unknown kind.
                HomeGuardService.bringAerialHome(this.service, false, 3);
                return;
            default:
                HomeGuardService.bringAerialHome(this.service, false, 3);
                return;
        }
    }
}
