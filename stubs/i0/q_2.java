/*
 * Stand-in for Compose's Rgb color space under its minified name: SRGB, whose p is the sRGB
 * electro-optical transfer function (encoded component to linear light).
 */
package i0;

public final class q_2 extends c_2 {
    public static final q_2 SRGB = new q_2();

    public final m_2 p = x -> x <= 0.04045 ? x / 12.92 : Math.pow((x + 0.055) / 1.055, 2.4);

    private q_2() {
        super(b_2.a);
    }
}
