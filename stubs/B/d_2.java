/*
 * Stand-in for RoundedCornerShape under its minified name: a corner radius in dp or a percent of
 * the size (50 percent draws a circle).
 */
package B;

public class d_2 implements app.graphics.M_2 {
    public final float cornerDp;
    public final int percent;
    public final boolean byPercent;

    public d_2(float cornerDp, int percent, boolean byPercent) {
        this.cornerDp = cornerDp;
        this.percent = percent;
        this.byPercent = byPercent;
    }

    /** Writes this shape into a node's Spec. */
    public static void into(Object shape, a0.Spec spec) {
        if (shape instanceof d_2) {
            d_2 s = (d_2) shape;
            if (s.byPercent) {
                spec.circle = s.percent >= 50;
                spec.corner = 0;
            } else {
                spec.corner = s.cornerDp;
            }
        }
    }
}
