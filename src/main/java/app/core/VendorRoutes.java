/*
 * Resolves a settings route of this device's vendor profile from phone-vendors.json. The profile is
 * the first whose match names Build.MANUFACTURER or Build.BRAND (compared lowercased), else the
 * generic one. A profile without the route gives UnavailableRoute NO_PROFILE_ROUTE, a route no
 * activity answers ROUTE_NOT_RESOLVABLE and one whose activity is not exported
 * ROUTE_NOT_LAUNCHABLE, each with the profile's manual steps; otherwise AvailableRoute with the
 * intent. open starts an available route and logs an unavailable one.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;

import app.diagnostics.Logger;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

public final class VendorRoutes {
    /** The catalog once loaded; the asset does not change while the process runs. */
    public static volatile GuardRules catalog;

    private VendorRoutes() {
    }

    public static GuardRules catalog(Context context) throws IOException {
        GuardRules rules = catalog;
        if (rules == null) {
            rules = VendorCatalog.loadVendorCatalog(context.getAssets());
            catalog = rules;
        }
        return rules;
    }

    public static VendorProfile profileFor(GuardRules rules) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim().toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.trim().toLowerCase(Locale.ROOT);
        VendorProfile generic = null;
        Iterator it = rules.aux.iterator();
        while (it.hasNext()) {
            VendorProfile profile = (VendorProfile) it.next();
            if (profile.vendor == Vendor.GENERIC) {
                generic = profile;
            } else if (profile.match.manufacturers.contains(manufacturer) || profile.match.brands.contains(brand)) {
                return profile;
            }
        }
        return generic;
    }

    public static Intent buildIntent(VendorRoute route) {
        Intent intent = route.action != null ? new Intent(route.action) : new Intent();
        if (route.component != null) {
            intent.setComponent(ComponentName.unflattenFromString(route.component));
        } else if (route.packageName != null) {
            intent.setPackage(route.packageName);
        }
        if (route.category != null) {
            intent.addCategory(route.category);
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static RouteResult resolve(Context context, RouteKey key) throws IOException {
        VendorProfile profile = profileFor(catalog(context));
        VendorRoute route = (VendorRoute) ((java.util.Map) profile.routes).get(key);
        java.util.List manual = (java.util.List) profile.manualSteps;
        if (route == null) {
            return new UnavailableRoute(RouteFailure.NO_PROFILE_ROUTE, manual);
        }
        Intent intent = buildIntent(route);
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null || resolved.activityInfo == null) {
            return new UnavailableRoute(RouteFailure.ROUTE_NOT_RESOLVABLE, manual);
        }
        ActivityInfo activity = resolved.activityInfo;
        if (!activity.exported && !context.getPackageName().equals(activity.packageName)) {
            return new UnavailableRoute(RouteFailure.ROUTE_NOT_LAUNCHABLE, manual);
        }
        return new AvailableRoute(intent);
    }

    /** Starts the route when it is available; returns what resolve gave. */
    public static RouteResult open(Context context, RouteKey key) throws IOException {
        RouteResult result = resolve(context, key);
        if (result instanceof AvailableRoute) {
            Logger.log("vendor route " + key.id + ": opening " + ((AvailableRoute) result).intent.getComponent());
            context.startActivity(((AvailableRoute) result).intent);
        } else {
            Logger.log("vendor route " + key.id + ": " + result);
        }
        return result;
    }
}
