/*
 * Stand-in for MeasureResult under its minified name.
 */
package x0;

public class L_2 {
    public L_2(int width, int height) {
    }
}
