/*
 * Stand-in for IntrinsicMeasureScope under its minified name.
 */
package x0;

public class q_2 {
    public float density;

    /** Dp.roundToPx */
    public int Q(float dp) {
        return Math.round(dp * density);
    }

    /** TextUnit.roundToPx (sp at font scale 1) */
    public int roundToPx(long sp) {
        return Math.round(W0.o_2.c(sp) * density);
    }
}
