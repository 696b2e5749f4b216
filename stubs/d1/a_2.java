/*
 * Stand-in for the microphone rationale check (ActivityCompat.shouldShowRequestPermissionRationale
 * for RECORD_AUDIO) under its minified name: B tells whether the system would still explain the
 * permission before asking again, which it does only after a refusal that was not final.
 */
package d1;

import android.app.Activity;

public final class a_2 {
    public static boolean B(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO);
    }
}
