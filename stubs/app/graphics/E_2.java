/*
 * Stand-in for Compose's Brush under an invented name: a gradient's colour stops (position from 0
 * to 1 and colour), drawn from top to bottom.
 */
package app.graphics;

public class E_2 {
    public final float[] positions;
    public final int[] colors;

    public E_2(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /** The brush as an Android shader over a height. */
    public android.graphics.Shader shader(float height) {
        return new android.graphics.LinearGradient(0f, 0f, 0f, height, colors, positions,
                android.graphics.Shader.TileMode.CLAMP);
    }
}
