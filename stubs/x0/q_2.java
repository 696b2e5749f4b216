/*
 * Stand-in for IntrinsicMeasureScope under its minified name.
 */
package x0;

public class q_2 {
    public final float density;

    public q_2(float density) {
        this.density = density;
    }

    /** Dp.roundToPx */
    public int Q(float dp) {
        return Math.round(dp * density);
    }
}
