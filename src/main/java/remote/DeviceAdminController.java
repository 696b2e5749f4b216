/*
 * The wallpaper films' download cache as the status pages show it: the files the film players
 * keep under the app's cache dir (CacheProvider), how much room they take (cacheSpace) and how
 * much they may take before the oldest are dropped (maxBytes).
 */
package remote;

import android.content.Context;

import app.storage.CacheProvider;

import java.io.File;

public final class DeviceAdminController {
    public static final long maxBytes = 200L * 1024 * 1024;
    public final File dir;
    public final long cacheSpace;

    private DeviceAdminController(File dir, long cacheSpace) {
        this.dir = dir;
        this.cacheSpace = cacheSpace;
    }

    public static DeviceAdminController cache(Context context) {
        File dir = CacheProvider.cacheFor(context);
        return new DeviceAdminController(dir, sizeOf(dir));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long total = 0L;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }
}
