/*
 * Stand-in for Compose's ColorFilter under the invented name the backdrop code uses: the same as
 * h0.v_2 (a holds the Android ColorFilter).
 */
package app.graphics;

public class ColorFilter extends h0.v_2 {
    public ColorFilter(android.graphics.ColorFilter filter) {
        super(filter);
    }
}
