/*
 * Stand-in for media3's DataSpec under its minified name: which bytes of which resource to read
 * (uri, from position, length bytes or -1 for the rest) and the cache key they are kept under.
 * The constructor's order is media3's: uri, uriPositionOffset, httpMethod, httpBody,
 * httpRequestHeaders, position, length, key, flags.
 */
package E1;

import android.net.Uri;

import java.util.Map;

public final class k_2 {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;
    public final Map<String, String> headers;

    public k_2(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map headers, long position, long length,
            String key, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
        this.headers = headers;
    }
}
