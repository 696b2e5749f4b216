/*
 * Stand-in for Compose's ColorFilter under the invented name a tile's draw block uses: the same
 * filter as h0.v_2 (which it extends), holding an Android ColorFilter.
 */
package app.graphics;

public class PaintBlock extends h0.v_2 {
    public PaintBlock(android.graphics.ColorFilter filter) {
        super(filter);
    }
}
