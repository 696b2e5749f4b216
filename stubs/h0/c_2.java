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

    /** restore */
    @Override
    public void i() {
        a.restore();
    }

    public void restore() {
        a.restore();
    }

    /** saveLayer: later draws composite back through paint (its alpha) on restore. */
    public void saveLayer(g0.c_2 bounds, i_2 paint) {
        a.saveLayer(bounds.a, bounds.b, bounds.c, bounds.d, paint.a);
    }

    /** save */
    @Override
    public void m() {
        a.save();
    }

    /** clipRect: clipOp 1 (Intersect) keeps the rectangle, 0 (Difference) takes it away. */
    @Override
    public void e(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            a.clipOutRect(left, top, right, bottom);
        } else {
            a.clipRect(left, top, right, bottom);
        }
    }
}
