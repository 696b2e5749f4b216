/*
 * Stand-in for Compose's Brush under the invented name the backdrop code uses: what fills a shape;
 * applyTo sets it on an Android Paint.
 */
package app.graphics;

public abstract class Brush {
    public abstract void applyTo(android.graphics.Paint paint);

    /** Brush.verticalGradient(colors, startY, endY): colors are boxed colours (app.graphics.Brushes) */
    public static Brush linearGradient(java.util.List<?> colors, float startY, float endY, int mask) {
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = h0.t_2.argb(((Brushes) colors.get(i)).value);
        }
        float end = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
        return new ShaderBrush(new android.graphics.LinearGradient(0f, (mask & 2) != 0 ? 0f : startY, 0f,
                Float.isInfinite(end) ? 10000f : end, argb, null, android.graphics.Shader.TileMode.CLAMP));
    }
}
