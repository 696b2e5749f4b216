/*
 * Tells whether the device rebooted since a moment taken on the elapsed-realtime clock: that clock
 * starts again from zero on every boot, so a reading below the recorded one means a reboot. cache
 * keeps this boot's start time (wall clock minus elapsed time), read once.
 */
package app.boot;

import android.content.Context;
import android.os.SystemClock;

public final class BootTracker {
    public static final H3.k_2 cache = new H3.k_2(kotlin.LazyKt.lazy(
            () -> System.currentTimeMillis() - SystemClock.elapsedRealtime()));

    private BootTracker() {
    }

    public static boolean rebootedSince(Context context, long elapsedMs) {
        return SystemClock.elapsedRealtime() < elapsedMs;
    }
}
