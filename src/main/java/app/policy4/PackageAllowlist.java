/*
 * Groups known package names into settings, TV manager, app store and guard sets. Lookups,
 * however, go only through allowlist, which starts as I3.y_2.i and is read as a Set.
 */
package app.policy4;

import app.family.FamilySupportKt;

import java.util.Set;

public abstract class PackageAllowlist {
    public static final Set settingsPackages = I3.G_2.V(new String[]{"com.android.settings", "com.android.tv.settings", "com.xiaomi.mitv.settings", "com.tcl.settings", "com.helios.setting", "com.haier.tv.menusetting", "com.changhong.easysetting", "com.skyworth.setting", "com.tianci.setting"});
    public static final Set tvManagerPackages = I3.G_2.V(new String[]{"com.xiaomi.mitv.tvmanager", "com.tcl.guard"});
    public static final Set appStorePackages = I3.G_2.V(new String[]{"com.xiaomi.mitv.appstore", "com.tcl.appmarket2", "com.mipt.store", "com.android.vending"});
    public static final Set guardPackages;
    /**
     * Volatile, so a replacement assigned on one thread is seen by isAllowlisted on other threads.
     */
    public static volatile Object allowlist;

    static {
        Set singletonSet;
        singletonSet = FamilySupportKt.singletonSet("com.tcl.guard");
        guardPackages = singletonSet;
        allowlist = I3.y_2.i;
    }

    public static boolean isAllowlisted(String str) {
        X3.j_2.e("packageName", str);
        // An empty name is rejected without consulting the set.
        return str.length() > 0 && ((Set) allowlist).contains(str);
    }
}
