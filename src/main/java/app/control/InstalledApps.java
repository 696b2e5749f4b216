/*
 * The packages installed on the TV that the user can open: those with a launcher or leanback
 * launcher activity, this app left out. StoreWriteTask kind 1 falls back to them when the
 * environment names no packages.
 */
package app.control;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class InstalledApps {
    public static final InstalledApps INSTANCE = new InstalledApps();

    private InstalledApps() {
    }

    public List<String> listInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        for (String category : new String[] {Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER}) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(category), 0)) {
                if (info.activityInfo != null) {
                    packages.add(info.activityInfo.packageName);
                }
            }
        }
        packages.remove(context.getPackageName());
        return new ArrayList<>(packages);
    }
}
