/*
 * Opens an input tile's intent from outside an activity: as a new task, and only when an activity
 * answers it. Returns whether it was started; false leaves the caller its own fallback.
 */
package app.diagnostics;

import android.content.Context;
import android.content.Intent;

public abstract class InputLauncher {
    public static boolean launch(Context context, Intent intent) {
        Intent launch = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (launch.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(launch);
        return true;
    }
}
