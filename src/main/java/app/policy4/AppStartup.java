/*
 * The app's start, run once per process, from the home view model as it is made and from the boot
 * receiver: it keeps the application context, points the home layout stores at it and loads the
 * home settings and stores (StartupTask.init). started tells the home that a programme was started
 * from it (markStarted), so the home's film and ambient sound stay quiet; refresh clears it when
 * the home is back. visibleFlow says whether the home's programme preview is shown.
 */
package app.policy4;

import android.app.Application;
import android.content.Context;

import app.control.HomeLayoutStores;
import app.startup.StartupTask;

public final class AppStartup {
    public static final AppStartup INSTANCE = new AppStartup();
    public static final AppStartup instance = INSTANCE;
    public static final k4.H_2 started = k4.y_2.b(Boolean.FALSE);
    public static final k4.H_2 visibleFlow = k4.y_2.b(Boolean.TRUE);
    public static volatile Context appContext;

    private AppStartup() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (appContext == app) {
            return;
        }
        appContext = app;
        HomeLayoutStores.init(app);
        StartupTask.init((Application) app);
    }

    public static void markStarted() {
        started.k(null, Boolean.TRUE);
    }

    public static void refresh() {
        started.k(null, Boolean.FALSE);
        visibleFlow.k(null, Boolean.TRUE);
    }
}
