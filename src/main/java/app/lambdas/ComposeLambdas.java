/*
 * Loads the app info of a package for the screens' app rows; null when the package is not
 * installed.
 */
package app.lambdas;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ComposeLambdas {
    private ComposeLambdas() {
    }

    public static ApplicationInfo loadInfo(String packageName, PackageManager packageManager) {
        try {
            return packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
