/*
 * Stand-in for Compose's ColorFilter (AndroidColorFilter) under its minified name: a holds the
 * Android ColorFilter, b the colour matrix it was made from.
 */
package h0;

public class v_2 {
    public final android.graphics.ColorFilter a;
    public float[] b;

    public v_2(android.graphics.ColorFilter filter) {
        this.a = filter;
    }
}
