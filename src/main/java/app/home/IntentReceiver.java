/*
 * Broadcast receiver that writes into one MutableState. Mode 0 hands each intent to
 * ClockWidgetKt.updateBattery; any other mode stores the current LocalDateTime.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.checks.Intrinsics;
import app.runtime.MutableState;

import j$.time.LocalDateTime;

public final class IntentReceiver extends BroadcastReceiver {
    public final int mode;
    public final MutableState state;

    public IntentReceiver(int mode, MutableState state) {
        super();
        this.mode    = mode;
        this.state   = state;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter("c", context);
                Intrinsics.checkNotNullParameter("i", intent);
                ClockWidgetKt.updateBattery(state, intent);
                break;

            // The intent's contents are ignored here; only the time of delivery is stored.
            default:
                Intrinsics.checkNotNullParameter("context", context);
                Intrinsics.checkNotNullParameter("intent", intent);
                state.setValue(LocalDateTime.now());
                break;
        }
    }
}
