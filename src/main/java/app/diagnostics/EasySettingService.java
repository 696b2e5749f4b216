/*
 * decides whether a vendor settings service is installed and can be started from this app, and
 * builds and starts explicit intents for it. Availability is checked by resolving the fixed
 * component and inspecting its ServiceInfo, and buildEasySettingIntent and startEasySetting both
 * check it again before acting. Any failure on this path gives null or false instead of throwing.
 */
package app.diagnostics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

/** the changhong easy setting service, started directly when it is installed and reachable */
public abstract class EasySettingService {
    public static final ComponentName serviceComponent = new ComponentName("com.changhong.easysetting",
            "com.changhong.easysetting.MainService");

    /**
     * whether the easy setting service is installed and reachable from this launcher. reaching it
     * needs its service exported, enabled and not gated behind a permission this launcher lacks
     */
    public static boolean isEasySettingAvailable(Context context) {
        Object value;
        try {
            PackageManager pm = context.getPackageManager();
            // resolving with flags 0 returns null when the component isn't installed, which leads
            // to false.
            ResolveInfo resolved = pm.resolveService(new Intent().setComponent(serviceComponent), 0);
            ServiceInfo info = resolved != null ? resolved.serviceInfo : null;
            // an empty or missing permission string needs no grant; otherwise the permission must
            // already be granted to this process or its caller.
            value = info != null && info.exported && info.enabled && info.applicationInfo.enabled &&
                    (info.permission == null || info.permission.length() == 0 ||
                            context.checkCallingOrSelfPermission(info.permission) == PackageManager.PERMISSION_GRANTED);
        } catch (Throwable t) {
            value = r0.c_2.r(t);
        }
        // any failure while inspecting the package, such as a null applicationInfo, gives false.
        Object o = value instanceof H3.i_2 ? Boolean.FALSE : value;
        return (Boolean) o;
    }

    /**
     * the easy setting service intent, with the named boolean extra set when one is given.
     * null when the service isn't available
     */
    public static Intent buildEasySettingIntent(Context context, String escapeExtra) {
        if (!isEasySettingAvailable(context)) {
            return null;
        }
        // the intent has both an action and an explicit component, so only this one service can
        // receive it.
        Intent intent = new Intent("Changhong.EasySetting").setComponent(serviceComponent);
        if (escapeExtra != null) {
            intent.putExtra(escapeExtra, true);
        }
        return intent;
    }

    /**
     * starts the easy setting service when the intent targets it and it is available. returns
     * whether it was started; a failure to start counts as not started
     */
    public static boolean startEasySetting(Context context, Intent intent) {
        if (X3.j_2.a(intent.getComponent(), serviceComponent) && isEasySettingAvailable(context)) {

            Object r;
            try {
                // startService returns null when the service can't be found and can throw when
                // starting is refused; both give false here.
                r = context.startService(intent);
            }
            catch (Throwable t) {
                r = r0.c_2.r(t);
            }
            Object svc = r instanceof H3.i_2 ? null : r;
            return svc != null;
        }
        return false;
    }

}
