/*
 * Reacts to the boot-completed, locked-boot and package-replaced broadcasts. onReceive keeps the
 * broadcast open with goAsync and hands the action, the pending result and the receipt time to a
 * BootHandleTask on a thread named "AerialBoot". handleBootAction holds the per-action steps: it
 * enables the guard, and only after a full boot does it launch the home screen or pass the boot to
 * a running HomeGuardService.
 */
package app.orchard.tv.guard;

import app.policy3.BootHandleTask;
import app.policy3.GuardDispatchTask;
import app.policy3.GuardHelper;

import app.policy4.AppStartup;

import X3.j_2;

import app.parental.ParentalControl;

import app.diagnostics.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.orchard.tv.MainActivity;

import app.drag.child.PolicyHelpers;

import results.ResultUtils;

public final class BootReceiver extends BroadcastReceiver {
    public static void handleBootAction(Context context, String action) {
        GuardHelper guardHelper = GuardHelper.INSTANCE;
        // The guard is enabled for every action, including the locked boot, which returns right
        // after this call.
        guardHelper.ensureGuardEnabled(context, null);
        // A locked boot happens before the user unlocks, so it stops here; startup, the guard
        // service and rebinding run only for BOOT_COMPLETED and MY_PACKAGE_REPLACED.
        if (!j_2.a(action, "android.intent.action.LOCKED_BOOT_COMPLETED")) {
            AppStartup appStartup = AppStartup.instance;
            AppStartup.initialize(context);
            GuardForegroundService.start(context);
            guardHelper.rebindIfUnlisted(context);
            // A package replacement stops after the service restart and rebind; only
            // BOOT_COMPLETED goes on to choose what comes to the front.
            if (!j_2.a(action, "android.intent.action.MY_PACKAGE_REPLACED")) {
                HomeGuardService homeGuardService = HomeGuardService.runningInstance;
                // With no running guard service, home is launched directly, unless the TV booted
                // into a signal source or an app opened from this launcher is in front.
                if (homeGuardService == null) {
                    if (GuardHelper.wasBootedFromSource(context)) {
                        Logger.e("boot: the TV starts on a signal source; leaving it");
                        return;
                    }
                    if (MainActivity.localAppActivityIsOnScreen) {
                        Logger.e("boot: an app opened from Lumenbox is in front; leaving it");
                        return;
                    }
                    // A failure to start the home activity is passed to ResultUtils.failure, and
                    // the method still returns normally.
                    try {
                        context.startActivity(ParentalControl.buildHomeIntent(context));
                        return;
                    } catch (Throwable throwable) {
                        ResultUtils.failure(throwable);
                        return;
                    }
                } else {
                    // A running service instead gets the boot time stamped and a follow-up task
                    // posted to its handler.
                    homeGuardService.bootHandledAt = SystemClock.elapsedRealtime();
                    homeGuardService.handler.post(new GuardDispatchTask(homeGuardService, 17));
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        j_2.e("context", context);
        j_2.e("intent", intent);
        String action = intent.getAction();
        if (j_2.a(action, "android.intent.action.BOOT_COMPLETED") || j_2.a(action, "android.intent.action.LOCKED_BOOT_COMPLETED") || j_2.a(action, "android.intent.action.MY_PACKAGE_REPLACED")) {
            // The PendingResult lets the broadcast outlive onReceive while the work runs off the
            // main thread; it goes to the task along with the elapsedRealtime receipt time.
            BroadcastReceiver.PendingResult goAsync = goAsync();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            PolicyHelpers.startThread("AerialBoot", new BootHandleTask(this, context, action, goAsync, elapsedRealtime), 23);
        }
    }
}
