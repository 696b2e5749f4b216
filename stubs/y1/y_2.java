/*
 * Stand-in for media3's MediaItem under its minified name: a is the media id, b the local
 * configuration (its uri).
 */
package y1;

import android.net.Uri;

public final class y_2 {
    public final String a;
    public final v_2 b;
    public final s_2 c;
    public final u_2 d;
    public final B_2 e;
    public final w_2 f;

    public y_2(String mediaId, s_2 clipping, v_2 local, u_2 live, B_2 metadata, w_2 request) {
        this.a = mediaId;
        this.b = local;
        this.c = clipping;
        this.d = live;
        this.e = metadata;
        this.f = request;
    }

    /** MediaItem.mediaId */
    public String getMediaId() {
        return a;
    }

    /** MediaItem.fromUri */
    public static y_2 a(Uri uri) {
        return new y_2("", new s_2(null), new v_2(uri, null, null, java.util.Collections.emptyList(), null, null,
                -9223372036854775807L), new u_2(new t_2()), B_2.B, w_2.a);
    }
}
