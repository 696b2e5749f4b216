/*
 * Stand-in for Compose's FontScaleConverterFactory under its minified name: a holds the font
 * scales that have their own converter, a(scale) gives the converter for a scale (null below the
 * first).
 */
package X0;

public final class b_2 {
    public static final float[] a = {1.03F, 1.15F, 1.3F, 1.5F, 1.8F, 2.0F};

    public static a_2 a(float scale) {
        return scale < a[0] ? null : new a_2(scale);
    }
}
