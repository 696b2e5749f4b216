/*
 * Stand-in for a minified class of Compose foundation functions (Image from a bitmap or painter,
 * border, Key from a key code) with one coroutines helper R8 put beside them.
 */
package j4;

import android.widget.ImageView;

public class j_2 {
    /** Channel(capacity, ...): the stand-in makes the real channel */
    public static Object a(int capacity, int mask, Object onUndelivered) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    public static void b(Object painter, String contentDescription, a0.Modifier modifier, Object alignment,
            Object contentScale, float alpha, Object colorFilter, O.Composer composer, int changed, int defaults) {
        h0.g_2 picture = painter instanceof m0.b_2 ? ((m0.b_2) painter).image : painter instanceof h0.g_2 ? (h0.g_2) painter : null;
        image(picture, contentDescription, modifier, contentScale, composer);
    }

    /** Image(bitmap, contentDescription, modifier, contentScale, ...) */
    public static void c(h0.g_2 bitmap, String contentDescription, a0.Modifier modifier, Object contentScale,
            int filterQuality, O.Composer composer, int changed, int defaults) {
        image(bitmap, contentDescription, modifier, contentScale, composer);
    }

    static void image(h0.g_2 bitmap, String description, a0.Modifier modifier, Object contentScale, O.Composer composer) {
        composer.leaf(0x696d67, ImageView::new, iv -> {
            iv.setImageBitmap(bitmap == null ? null : bitmap.a);
            iv.setContentDescription(description);
            iv.setScaleType(contentScale == x0.i_2.b ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        }, modifier);
    }

    /** Key(nativeKeyCode) */
    public static long d(int keyCode) {
        return ((long) keyCode) << 32;
    }

    /** border(width, color, shape) */
    public static a0.p_2 g(a0.Modifier m, float width, long color, Object shape) {
        return a0.Mod.on(m, s -> {
            s.borderColor = h0.t_2.argb(color);
            s.borderWidth = width;
            B.d_2.into(shape, s);
        });
    }

    /** an error reported to a loader: ignored by the stand-in */
    public void o(Throwable error) {
    }
}
