/*
 * Stand-in for MeasureResult under its minified name.
 */
package x0;

public class L_2 {
    public final int width;
    public final int height;
    public Object placement;

    public L_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
