/*
 * Stand-in for AndroidPaint under its minified name: a holds the Android Paint.
 */
package h0;

import android.graphics.Paint;

public class i_2 {
    public final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int b = 3;
    public Object d;

    /** alpha as a fraction 0..1 */
    public void setAlpha(float alpha) {
        a.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
    }
}
