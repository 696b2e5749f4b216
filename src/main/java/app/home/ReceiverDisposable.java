/*
 * Undoes a receiver registration when disposed. It first removes the observer from the lifecycle,
 * then unregisters the broadcast receiver if the shared flag says it is still registered.
 */
package app.home;

import android.content.Context;

import app.checks.RegistrationFlag;
import app.runtime.DisposableEffectResult;

public final class ReceiverDisposable implements DisposableEffectResult {
    public final androidx.lifecycle.w_2 lifecycle;
    public final Context context;
    public final RegistrationFlag registered;
    public final ReceiverLifecycleObserver observer;
    public final IntentReceiver receiver;

    public ReceiverDisposable(
        androidx.lifecycle.w_2 lifecycle, ReceiverLifecycleObserver observer,
        RegistrationFlag registered, Context context,
        IntentReceiver receiver
    ) {
        this.lifecycle  = lifecycle;
        this.observer   = observer;
        this.registered = registered;
        this.context    = context;
        this.receiver   = receiver;
    }

    @Override
    public final void dispose() {
        this.lifecycle.b(observer);
        RegistrationFlag flag = this.registered;
        // Unregister only if the receiver is still registered
        if (flag.registered) {
            context.unregisterReceiver(receiver);
            flag.registered = false;
        }
    }
}
