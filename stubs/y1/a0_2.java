/*
 * Stand-in for media3's VideoSize under its minified name: a width, b height, c the pixel aspect
 * ratio.
 */
package y1;

public final class a0_2 {
    public final int a;
    public final int b;
    public final float c;

    public a0_2(int width, int height, float pixelRatio) {
        this.a = width;
        this.b = height;
        this.c = pixelRatio;
    }
}
