/*
 * One receiver class serves several registrations: eventType, fixed at construction, picks the
 * branch in onReceive, and only branch 0 looks at the intent's action. Each branch hands off to
 * shared static state such as TvPolicy, AppEnvironment, KidsModeState or HomeGuardService, or starts a
 * background task, and does little work itself.
 */
package app.policy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.device.DeviceCheck;
import remote.AppEnvironment;
import app.orchard.tv.guard.HomeGuardService;
import app.kids.KidsModeState;
import app.compose.lambdas.TaskRunnable;

/**
 * Receives system broadcasts; {@code eventType} selects how each one is handled.
 */
public final class SystemEventReceiver extends BroadcastReceiver {

    public final int eventType;

    public SystemEventReceiver(int eventType) {
        super();
        this.eventType = eventType;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (eventType) {
            case 0: {
                final String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case Intent.ACTION_SCREEN_ON:
                            // The tick runs before the snapshot report; screen off instead
                            // releases the study and override leases.
                            TvPolicy.onTick();
                            TvPolicy.reportSnapshot();
                            break;
                        case Intent.ACTION_SCREEN_OFF:
                            TvPolicy.INSTANCE.releaseStudyAndOverride();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 1:
                // The enabled flag is cleared before the refresh runs; type 2 refreshes without
                // changing it.
                AppEnvironment.setEnabled(false);
                AppEnvironment.refresh();
                return;
            case 2:
                AppEnvironment.refresh();
                return;
            case 3:
                // isReady is checked first, so active is read only when the state is ready; the
                // Boolean cast unboxes its value and would throw on null.
                if (KidsModeState.isReady() && KidsModeState.active.getValue()) {
                    KidsModeState.setActive(false);
                }
                return;
            case 4: {
                final HomeGuardService service = HomeGuardService.runningInstance;
                final Object systemService = service != null ? service.getSystemService(Context.POWER_SERVICE) : null;
                final PowerManager manager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                if (service != null) {
                    // Without a power manager the screen is treated as interactive.
                    service.screenOff = manager != null && !manager.isInteractive();
                    // The screen flag is set first, so the key filter is re-applied with the
                    // fresh value.
                    service.updateKeyFilter();
                }
                return;
            }
            default:
                if (DeviceCheck.isEnabled(context)) {
                    KidsModeState.load(context);
                    // goAsync keeps the broadcast pending after onReceive returns, until finish()
                    // is called on the PendingResult, which is passed to the TaskRunnable with
                    // code 7 on a new thread.
                    final BroadcastReceiver.PendingResult result = goAsync();
                    new Thread(new TaskRunnable(context, intent, result, 7)).start();
                }
                return;
        }
    }
}
