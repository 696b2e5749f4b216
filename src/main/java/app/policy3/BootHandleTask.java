/*
 * The boot work that BootReceiver hands to its "AerialBoot" thread: it runs handleBootAction for
 * the broadcast's action and then finishes the pending broadcast, also when the work fails. It is
 * the thread's block (a Function0), as PolicyHelpers.startThread runs it.
 */
package app.policy3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import app.orchard.tv.guard.BootReceiver;

public final class BootHandleTask implements Runnable, W3.a_2 {
    public final BootReceiver receiver;
    public final Context context;
    public final String action;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final long receivedAt;

    public BootHandleTask(BootReceiver receiver, Context context, String action, BroadcastReceiver.PendingResult pendingResult,
            long receivedAt) {
        this.receiver = receiver;
        this.context = context;
        this.action = action;
        this.pendingResult = pendingResult;
        this.receivedAt = receivedAt;
    }

    @Override
    public Object b() {
        run();
        return H3.n_2.a;
    }

    @Override
    public void run() {
        try {
            BootReceiver.handleBootAction(context, action);
        } catch (RuntimeException e) {
            Log.w("AerialBoot", "boot handling failed for " + action, e);
        } finally {
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
    }
}
