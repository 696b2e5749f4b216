/*
 * Stand-in for Compose's ManagedActivityResultLauncher (rememberLauncherForActivityResult with the
 * RequestPermission contract): launch asks the host activity for the permission named by input and
 * hands whether it is now held to the result callback.
 */
package androidx.activity.compose;

import android.app.Activity;
import android.content.pm.PackageManager;

public class ManagedActivityResultLauncher {
    private final Activity activity;
    private final W3.c_2 onResult;

    public ManagedActivityResultLauncher(Activity activity, W3.c_2 onResult) {
        this.activity = activity;
        this.onResult = onResult;
    }

    public void launch(Object input) {
        String permission = (String) input;
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, 0);
        }
        onResult.a(activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }
}
