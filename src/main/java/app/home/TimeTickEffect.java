/*
 * The disposable effect of ClockWidgetKt.rememberTimeState: while the screen's lifecycle is started
 * a receiver (IntentReceiver, mode 1) writes the time of each minute tick into timeState; leaving
 * the composition removes the observer and unregisters the receiver (ReceiverDisposable).
 */
package app.home;

import android.content.Context;

import app.checks.RegistrationFlag;

public final class TimeTickEffect implements W3.c_2 {
    public final androidx.lifecycle.w_2 lifecycle;
    public final O.a0_2 timeState;
    public final Context context;

    public TimeTickEffect(androidx.lifecycle.w_2 lifecycle, O.a0_2 timeState, Context context) {
        this.lifecycle = lifecycle;
        this.timeState = timeState;
        this.context = context;
    }

    @Override
    public final Object a(Object effectScope) {
        RegistrationFlag registered = new RegistrationFlag();
        IntentReceiver receiver = new IntentReceiver(1, timeState);
        ReceiverLifecycleObserver observer = new ReceiverLifecycleObserver(context, receiver, registered);
        lifecycle.a(observer);
        return new ReceiverDisposable(lifecycle, observer, registered, context, receiver);
    }
}
