/*
 * Stand-in for androidx.core.graphics.ColorUtils under its minified name: c is blendARGB with the
 * ratio first.
 */
package g1;

public final class a_2 {
    /** The colour ratio of the way from color1 to color2, channel by channel. */
    public static int c(float ratio, int color1, int color2) {
        float inverse = 1f - ratio;
        int a = (int) (((color1 >>> 24) & 0xff) * inverse + ((color2 >>> 24) & 0xff) * ratio);
        int r = (int) (((color1 >> 16) & 0xff) * inverse + ((color2 >> 16) & 0xff) * ratio);
        int g = (int) (((color1 >> 8) & 0xff) * inverse + ((color2 >> 8) & 0xff) * ratio);
        int b = (int) ((color1 & 0xff) * inverse + (color2 & 0xff) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
