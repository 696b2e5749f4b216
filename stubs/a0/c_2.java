/*
 * Stand-in for the Alignment companion constants under their minified names.
 */
package a0;

import android.view.Gravity;

public final class c_2 {
    /**
     * Each constant holds only an Android gravity, unlike Compose's alignments, which compute
     * offsets from a bias.
     */
    public static final h_2 i = new h_2(Gravity.TOP | Gravity.START);
    public static final h_2 j = new h_2(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    public static final h_2 k = new h_2(Gravity.TOP | Gravity.END);
    public static final h_2 l = new h_2(Gravity.CENTER_VERTICAL | Gravity.START);
    public static final h_2 m = new h_2(Gravity.CENTER);
    public static final h_2 n = new h_2(Gravity.CENTER_VERTICAL | Gravity.END);
    public static final h_2 p = new h_2(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    public static final g_2 r = new g_2(Gravity.TOP);
    public static final g_2 s = new g_2(Gravity.CENTER_VERTICAL);
    public static final g_2 t = new g_2(Gravity.BOTTOM);
    public static final f_2 u = new f_2(Gravity.START);
    public static final f_2 v = new f_2(Gravity.CENTER_HORIZONTAL);
    public static final f_2 w = new f_2(Gravity.END);
}
