/*
 * Keeps the clock's time receiver registered while the screen is started: on ON_START it registers
 * the receiver for the minute tick and clock or time-zone changes and stores the time at once (the
 * clock may have moved while the screen was stopped); on ON_STOP it unregisters it. The shared flag
 * tells ReceiverDisposable whether the receiver is still registered when the effect leaves.
 */
package app.home;

import android.content.Context;
import android.content.IntentFilter;

import app.checks.RegistrationFlag;

import j$.time.LocalDateTime;

public final class ReceiverLifecycleObserver implements androidx.lifecycle.s_2 {
    public final Context context;
    public final IntentReceiver receiver;
    public final RegistrationFlag registered;

    public ReceiverLifecycleObserver(Context context, IntentReceiver receiver, RegistrationFlag registered) {
        this.context = context;
        this.receiver = receiver;
        this.registered = registered;
    }

    @Override
    public final void d(androidx.lifecycle.u_2 owner, androidx.lifecycle.n_2 event) {
        if (event == androidx.lifecycle.n_2.ON_START && !registered.registered) {
            IntentFilter filter = new IntentFilter("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            context.registerReceiver(receiver, filter);
            registered.registered = true;
            receiver.state.setValue(LocalDateTime.now());
        } else if (event == androidx.lifecycle.n_2.ON_STOP && registered.registered) {
            context.unregisterReceiver(receiver);
            registered.registered = false;
        }
    }
}
