/*
 * Stand-in for media3's MediaItem.LocalConfiguration under its minified name: a is the uri.
 */
package y1;

import android.net.Uri;

import java.util.List;

public final class v_2 {
    public final Uri a;

    public v_2(Uri uri, String mimeType, Object drm, List streamKeys, String customCacheKey, Object subtitles,
            long imageDurationMs) {
        this.a = uri;
    }
}
