/*
 * Stand-in for Compose's Stroke draw style under its minified name: a is the width in pixels.
 */
package j0;

public class g_2 {
    public final float a;

    public g_2(float width, float miter, int cap, int join, int mask) {
        this.a = width;
    }
}
