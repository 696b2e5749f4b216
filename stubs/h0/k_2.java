/*
 * Stand-in for AndroidPath under its minified name: a holds the Android Path.
 */
package h0;

import android.graphics.Matrix;
import android.graphics.Path;

public class k_2 {
    public final Path a = new Path();
    public android.graphics.RectF b;
    public Matrix d;

    /** close */
    public void a() {
        a.close();
    }

    /** lineTo */
    public void d(float x, float y) {
        a.lineTo(x, y);
    }

    /** moveTo */
    public void e(float x, float y) {
        a.moveTo(x, y);
    }
}
