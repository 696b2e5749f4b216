/*
 * The packages that stand for "home" on this TV: launcherPackage is this launcher itself and
 * homePackage the TV's own home app (the system app that answers CATEGORY_HOME besides it). A boot
 * target equal to either means no boot target. Both are null until the app has started.
 */
package system;

import android.content.ComponentName;
import android.content.Context;

import app.brightness.BrightnessControls;
import app.policy4.AppStartup;

public final class SystemPackages {
    private SystemPackages() {
    }

    public static String launcherPackage() {
        Context context = AppStartup.appContext;
        return context != null ? context.getPackageName() : null;
    }

    public static String homePackage() {
        Context context = AppStartup.appContext;
        if (context == null) {
            return null;
        }
        ComponentName home = BrightnessControls.findHomepageComponent(context);
        return home != null ? home.getPackageName() : null;
    }
}
