/*
 * The fallback lock watcher ("PolicyLockWatcher", GuardPoller kind 1) and its state. start runs it
 * once per process on the main thread; it then polls every second and brings the lock screen
 * forward while no guard service is bound. tracker follows the usage events, lastQueryAt is the
 * end of the last usage query and startedAt the uptime of the last raise (0 when none holds).
 */
package app.policy4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.policy3.FrontTracker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppState {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static volatile Context appContext;
    public static long lastQueryAt;
    public static long startedAt;
    public static final FrontTracker tracker = new FrontTracker();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppState() {
    }

    public static void start(Context context) {
        appContext = context.getApplicationContext();
        if (started.compareAndSet(false, true)) {
            mainHandler.post(new GuardPoller(1));
        }
    }
}
