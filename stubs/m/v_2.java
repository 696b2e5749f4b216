/*
 * Stand-in for CubicBezierEasing under its minified name.
 */
package m;

public class v_2 implements r {
    public v_2(float a, float b, float c, float d) {
    }
}
