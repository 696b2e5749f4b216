/*
 * Stand-in for androidx.core's ContextCompat under its minified name: b is checkSelfPermission, t
 * getSystemService by class, x registerReceiver with the export flags (4 = not exported), m getColor.
 */
package D0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;

public final class c_2 {
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Object t(Context context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static Intent x(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }

    public static int m(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
