/*
 * Stand-in for Compose's Color(red, green, blue, alpha, colorSpace) under the invented name the
 * backdrop code uses: components 0..1 in sRGB, packed as h0.t_2 packs a colour.
 */
package app.graphics;

public final class ColorFactory {
    public static long fromComponents(float red, float green, float blue, float alpha, Object colorSpace) {
        return h0.p_2.d(channel(red), channel(green), channel(blue), channel(alpha));
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
