/*
 * Stand-in for Compose's Color (boxed) under the invented name the backdrop code uses: value is
 * the packed colour (ARGB in the high 32 bits, as h0.t_2 packs it).
 */
package app.graphics;

public final class Color {
    public final long value;

    public Color(long value) {
        this.value = value;
    }
}
