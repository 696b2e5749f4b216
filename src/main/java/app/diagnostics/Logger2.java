/*
 * Throttled logging for per-frame events (drags, edge scrolls, tile moves): logThrottled writes
 * the message built by its lambda to the app log only when the same key has not been logged within
 * the interval; throttleTimes keeps the last time of each key.
 */
package app.diagnostics;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public final class Logger2 {
    /** Key to the uptime of its last line. */
    public static final j$.util.concurrent.ConcurrentHashMap throttleTimes = new j$.util.concurrent.ConcurrentHashMap();

    private Logger2() {
    }

    public static void log(String message) {
        Logger.log(message);
    }

    /** message is only built when the line is written. */
    public static void logThrottled(String key, long intervalMs, W3.a_2 message) {
        long now = SystemClock.uptimeMillis();
        Long last = (Long) throttleTimes.get(key);
        if (last != null && now - last < intervalMs) {
            return;
        }
        throttleTimes.put(key, now);
        Logger.log(String.valueOf(message.b()));
    }
}
