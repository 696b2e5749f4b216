/*
 * Stand-in for Compose's SolidColor brush under the invented name the text field code uses: a
 * holds the colour (a packed h0.t_2 long).
 */
package app.graphics;

public final class T_2 {
    public final long a;

    public T_2(long color) {
        this.a = color;
    }
}
