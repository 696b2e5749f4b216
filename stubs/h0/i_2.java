/*
 * Stand-in for AndroidPaint under its minified name: a holds the Android Paint.
 */
package h0;

import android.graphics.Paint;

public class i_2 {
    public final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int b = 3;
    public Object d;

    /** alpha as a fraction (0 means none set) */
    public int a() {
        return a.getAlpha();
    }

    /** color as ARGB */
    public int b() {
        return a.getColor();
    }

    /** blend mode */
    public void d(int mode) {
        b = mode;
    }

    /** color filter */
    public void f(Object filter) {
        d = filter;
        a.setColorFilter(null);
    }

    /** style: 0 fill, 1 stroke */
    public void g(int style) {
        a.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /** stroke cap */
    public void i(int cap) {
        a.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
    }

    /** stroke join */
    public void j(int join) {
        a.setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
    }

    /** stroke width */
    public void k(float width) {
        a.setStrokeWidth(width);
    }

    /** filter quality */
    public void l(int quality) {
        a.setFilterBitmap(quality != 0);
    }

    public void setColor(long color) {
        a.setColor(t_2.argb(color));
    }

    /** alpha as a fraction 0..1 */
    public void setAlpha(float alpha) {
        a.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
    }
}
