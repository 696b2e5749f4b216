/*
 * Stand-in for Compose's Brush companion under an invented name: e is verticalGradient(vararg
 * colorStops), each stop a pair of a Float position and a Color (h0.t_2).
 */
package app.graphics;

public final class J_2 {
    /** verticalGradient(colorStops) */
    public static E_2 e(Object[] colorStops) {
        float[] positions = new float[colorStops.length];
        int[] colors = new int[colorStops.length];
        for (int k = 0; k < colorStops.length; k++) {
            Object first;
            Object second;
            if (colorStops[k] instanceof kotlin.Pair) {
                first = ((kotlin.Pair<?, ?>) colorStops[k]).getFirst();
                second = ((kotlin.Pair<?, ?>) colorStops[k]).getSecond();
            } else {
                H3.g_2 pair = (H3.g_2) colorStops[k];
                first = pair.i;
                second = pair.j;
            }
            positions[k] = ((Number) first).floatValue();
            colors[k] = h0.t_2.argb(((h0.t_2) second).a_3);
        }
        return new E_2(positions, colors);
    }
}
