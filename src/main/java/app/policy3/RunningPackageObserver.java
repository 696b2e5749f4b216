/*
 * Reacts to changes of the "running_package_name" global setting by passing each change through a
 * chain of gates, and returns without effect as soon as one fails. The gates are: the guard is not
 * stock-paused, canTakeOver(false) allows it, the screen is interactive, GuardState does not
 * suppress the guard, and the setting names a package that has an entry in launcherComponents.
 * Only then does it replace frontTarget and call bringAerialHome.
 */
package app.policy3;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;
import java.util.Set;

/** Brings Aerial back when "running_package_name" switches to a package that has a launcher activity. */
public final class RunningPackageObserver extends ContentObserver {
    public final HomeGuardService service;

    public RunningPackageObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange) {
        HomeGuardService homeGuardService = this.service;
        if (!homeGuardService.stockPaused && homeGuardService.canTakeOver(false)) {
            PowerManager powerManager = (PowerManager) D0.c_2.t(homeGuardService, PowerManager.class);
            boolean interactive = false;
            // A missing PowerManager counts as interactive, so the takeover is not skipped when
            // none is available.
            if (powerManager == null || powerManager.isInteractive()) {
                interactive = true;
            }
            if (interactive) {
                List list = HomeGuardService.bootRecheckDelays;
                if (!GuardState.isGuardSuppressed()) {
                    String packageName = Settings.Global.getString(homeGuardService.getContentResolver(), "running_package_name");
                    if (packageName != null) {
                        // An empty map is rebuilt here, so a change that arrives before the
                        // launcher list was ever loaded can still match a package.
                        if (homeGuardService.launcherComponents.isEmpty()) {
                            homeGuardService.refreshLauncherList();
                        }
                        Set set = (Set) homeGuardService.launcherComponents.get(packageName);
                        if (set == null) {
                            return;
                        }
                        String activityName = (String) I3.p_2.G0(set);
                        // A null activity name from the package's set ends the handler with
                        // nothing changed.
                        if (activityName == null) {
                            return;
                        }
                        // The queued recheck is cancelled before the new target is set, so it does
                        // not run again after this takeover.
                        homeGuardService.handler.removeCallbacks(homeGuardService.recheckTask);
                        Log.i("AerialGuard", "running_package_name switched to " + packageName + "; bringing Aerial back");
                        homeGuardService.frontTarget = new H3.g_2(packageName, activityName);
                        HomeGuardService.bringAerialHome(homeGuardService, false, 3);
                    }
                }
            }
        }
    }
}
