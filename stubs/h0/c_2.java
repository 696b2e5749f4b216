/*
 * Stand-in for AndroidCanvas under its minified name: a holds the Android Canvas.
 */
package h0;

import android.graphics.Canvas;

public class c_2 implements r {
    public Canvas a;

    public c_2() {
        this.a = new Canvas();
    }

    /** save */
    public void i() {
        a.save();
    }

    /** restore */
    public void m() {
        a.restore();
    }

    @Override
    public void n(long start, long end, i_2 paint) {
        a.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), paint.a);
    }
}
