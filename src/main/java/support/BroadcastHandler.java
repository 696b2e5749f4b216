/*
 * Handles the package broadcasts for kids mode off the main thread: once an app is uninstalled
 * (not replaced), it leaves the kids allowlist, so no tile is kept for an app that is gone.
 */
package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.kids.KidsModeState;

import java.util.ArrayList;
import java.util.List;

public abstract class BroadcastHandler {
    public static void handle(Context context, Intent intent) {
        Uri data = intent.getData();
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) || data == null
                || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String packageName = data.getSchemeSpecificPart();
        List<String> keys = new ArrayList<>(KidsModeState.allowedKeys());
        if (keys.remove(packageName)) {
            KidsModeState.allowedPackages.remove(packageName);
            KidsModeState.setPackages(keys);
        }
    }
}
