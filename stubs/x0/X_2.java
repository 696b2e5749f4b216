/*
 * Stand-in for Placeable under its minified name: its measured width (i) and height (j_3).
 */
package x0;

public class X_2 implements app.layout.PlacedChild {
    public int i;
    public int j_3;
    public long m;

    public X_2(int width, int height) {
        this.i = width;
        this.j_3 = height;
    }

    /** get(alignmentLine): unspecified */
    public int V(Object line) {
        return Integer.MIN_VALUE;
    }

    /** placeAt(position, zIndex, layerBlock): Android places the View */
    public void e0(long position, float zIndex, Object layerBlock) {
    }
}
