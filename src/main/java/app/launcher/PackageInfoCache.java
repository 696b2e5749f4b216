/*
 * The package info of each app as its tile was last built, read again whenever TileLoader builds
 * the tile.
 */
package app.launcher;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PackageInfoCache {
    public static final ConcurrentHashMap<String, PackageInfo> infos = new ConcurrentHashMap<>();

    public static void refresh(PackageManager pm, String packageName) {
        try {
            infos.put(packageName, pm.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            infos.remove(packageName);
        }
    }
}
