/*
 * Stand-in for androidx.activity's Api33Impl under the name the activity code uses: the
 * activity's platform back dispatcher.
 */
package bridge;

import android.app.Activity;

public final class ActivityBridge {
    public static Object create(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
