/*
 * What the local guard needs from the app that hosts it: the application context, and the
 * packages that never count as timed apps: an empty set, for which
 * LaunchableApps.getLaunchableApps leaves out this launcher and the other home launchers.
 */
package app.host;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class HostCallbacks {
    public final Context appContext;

    public HostCallbacks(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public Set allowedPackages() {
        return Collections.emptySet();
    }
}
