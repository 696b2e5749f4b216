/*
 * Stand-in for androidx.core's NotificationManagerCompat: the packages holding an enabled
 * notification listener, read from the secure setting enabled_notification_listeners (a
 * colon-separated list of flattened component names).
 */
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

public final class NotificationManagerCompat {
    public static Set<String> getEnabledListenerPackages(Context context) {
        Set<String> packages = new HashSet<>();
        String setting = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (setting != null) {
            for (String entry : setting.split(":")) {
                ComponentName component = ComponentName.unflattenFromString(entry);
                if (component != null) {
                    packages.add(component.getPackageName());
                }
            }
        }
        return packages;
    }
}
