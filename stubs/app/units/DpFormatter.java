/*
 * Stand-in for Compose's Dp (boxed) under the invented name the grid and quiz layouts use: value
 * is the dp value. It is a W0.f_2 (the minified boxed Dp), so the two compare and mix.
 */
package app.units;

public final class DpFormatter extends W0.f_2 {
    public final float value;

    public DpFormatter(float value) {
        super(value);
        this.value = value;
    }
}
