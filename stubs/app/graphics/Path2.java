/*
 * Stand-in for Compose's Path under the invented name the home tiles use: an h0.k_2 (the Android
 * Path in a) with moveTo, cubicTo and close.
 */
package app.graphics;

public class Path2 extends h0.k_2 {
    public void moveTo(float x, float y) {
        a.moveTo(x, y);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        a.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public void close() {
        a.close();
    }
}
