/*
 * Stand-in for CubicBezierEasing under its minified name.
 */
package m;

public class v_2 implements r {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public v_2(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
