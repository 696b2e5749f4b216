/*
 * The wallpaper films' download cache as the status pages show it: the files the film players
 * keep under the app's cache dir (CacheProvider), how much room they take (cacheSpace) and how
 * much they may take before the oldest are dropped (maxBytes). For the aerial films, cache is the
 * byte cache over that dir (one per process), getKey/getUri name a film's rendition, getLength asks
 * a server for a film's size, and getFadeAction is where the bytes come from.
 */
package remote;

import android.content.Context;

import app.storage.CacheProvider;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import android.net.Uri;

import app.background.FadeAction;
import wallpaper.AerialQuality;

public final class DeviceAdminController {
    public static final long maxBytes = 200L * 1024 * 1024;
    public final File dir;
    public final long cacheSpace;

    private DeviceAdminController(File dir, long cacheSpace) {
        this.dir = dir;
        this.cacheSpace = cacheSpace;
    }

    public static final FilmCache cache = new FilmCache();

    /** The films' byte cache, made on first use over CacheProvider's dir. */
    public static final class FilmCache {
        private F1.v_2 cache;

        public synchronized F1.v_2 get(Context context) {
            if (cache == null) {
                cache = new F1.v_2(CacheProvider.cacheFor(context));
            }
            return cache;
        }
    }

    /** The cache key of a film in a quality. */
    public static String getKey(DeviceAdmin film, AerialQuality quality) {
        return film.id + "/" + (quality != null ? quality.key : AerialQuality.Auto.key);
    }

    /** The address of a film in a quality; useFallback takes the film's fallback address. */
    public static String getUri(DeviceAdmin film, AerialQuality quality, boolean useFallback) {
        return useFallback && film.fallbackUrl != null ? film.fallbackUrl : film.urlFor(quality);
    }

    /** The film's size in bytes as its server reports it (HEAD). */
    public static long getLength(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            long length = connection.getResponseCode() == 200 ? connection.getContentLengthLong() : -1L;
            if (length <= 0) {
                throw new IOException("no length for " + uri);
            }
            return length;
        } finally {
            connection.disconnect();
        }
    }

    public static FadeAction getFadeAction() {
        return FadeAction.INSTANCE;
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
