/*
 * Stand-in for media3's ExoPlayer.Builder under its minified name: f is the load control's
 * supplier, t whether a() already built the player.
 */
package H1;

import android.content.Context;

public final class r {
    public final Context context;
    public Object f;
    public boolean t;

    public r(Context context) {
        this.context = context;
    }

    /** build */
    public H_2 a() {
        B1.b_2.j(!t);
        t = true;
        return new H_2(context, f);
    }
}
