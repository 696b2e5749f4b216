/*
 * Stand-in for Compose's ColorSpaces under the invented name the backdrop code uses: e is sRGB,
 * the only colour space of the stand-in.
 */
package app.colorspace;

public final class ColorSpaces {
    public static final i0.q_2 e = i0.q_2.SRGB;
}
