/*
 * Small guard jobs posted to a handler or run on a thread, picked by kind: 3 runs a kids mode tick
 * and queues the next one a second later (KidsGuard.bringBackTask), 5 brings this launcher
 * home (when no guard service could check first), 9 has the package manager compile this app
 * (the switchboard's system_compile, answer kept as system_result), 12 installs the offered update, and 20 notes that a
 * Home key press reached the guard. The context is the guard service for 20.
 */
package app.policy3;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

public final class GuardTask implements Runnable {
    public final Context context;
    public final int kind;

    public GuardTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                KidsGuard.tick();
                KidsGuard.mainHandler.postDelayed(this, 1000L);
                break;
            case 5:
                context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                        .setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 9: {
                // The switchboard's system compile: the package manager compiles this app fully, and
                // its answer is kept as system_result for the diagnostics report.
                String result;
                try {
                    result = download.SelfCompiler.compile(context.getPackageName(), false);
                } catch (Exception e) {
                    result = e.getClass().getSimpleName();
                }
                context.getSharedPreferences("self_compile", 0).edit().putString("system_result", result).apply();
                break;
            }
            case 12:
                // The web page's install of the offered update: fetched and installed off the main thread.
                new app.tasks.GuardTaskRunnable(13).run();
                break;
            case 20:
                if (context instanceof HomeGuardService) {
                    HomeGuardService service = (HomeGuardService) context;
                    service.homeKeyWorks = true;
                }
                break;
            default:
                Log.w("AerialGuard", "no guard job of kind " + kind);
                break;
        }
    }
}
