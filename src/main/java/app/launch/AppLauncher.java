/*
 * Opens an installed app by package name from the guard, as a new task, through its launch
 * intent (or its leanback launch intent on a TV). Nothing happens for a package without one.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.policy2.LocalPolicy;

public final class AppLauncher {
    public static final AppLauncher INSTANCE = new AppLauncher();

    private AppLauncher() {
    }

    public boolean launch(String packageName) {
        Context context = LocalPolicy.appContext;
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = pm.getLeanbackLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
