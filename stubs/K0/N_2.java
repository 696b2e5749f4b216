/*
 * Stand-in for Compose's TextMeasurer under its minified name: measures text with an Android
 * Paint at the style's size.
 */
package K0;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class N_2 {
    /** measure(text, style): the size in c (width in the high 32 bits, height in the low) */
    public static L_2 a(N_2 measurer, g_2 text, P_2 style) {
        android.util.DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        long size = style == null ? W0.o_2.UNSPECIFIED : style.a.b;
        float sp = size == W0.o_2.UNSPECIFIED || size == 0 ? 14f : W0.o_2.c(size);
        p.setTextSize(sp * m.scaledDensity);
        if (style != null && style.a.c != null && style.a.c.i >= 600) {
            p.setTypeface(Typeface.DEFAULT_BOLD);
        }
        String s = text == null ? "" : text.j_3;
        int width = (int) Math.ceil(p.measureText(s));
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        int height = fm.descent - fm.ascent;
        L_2 result = new L_2();
        result.c = ((long) width << 32) | ((long) height & 0xFFFFFFFFL);
        return result;
    }
}
