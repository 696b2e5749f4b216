/*
 * One app's entry in a lookup session: its package name and the package manager to read it with,
 * and the app info once loaded (BackgroundTaskLambda kind 0 loads it off the main thread).
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MapSessionImpl {
    public final String packageName;
    public final PackageManager packageManager;
    /** Null until loaded, and when the package is not installed. */
    public ApplicationInfo appInfo;

    public MapSessionImpl(String packageName, PackageManager packageManager) {
        this.packageName = packageName;
        this.packageManager = packageManager;
    }
}
