/*
 * Stand-in for Compose's SolidColor brush under the invented name the text field code uses, made
 * from a colour (a packed h0.t_2 long) that nothing reads back.
 */
package app.graphics;

public final class T_2 {
    public T_2(long color) {
    }
}
