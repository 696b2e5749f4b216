/*
 * Stand-in for Compose's Color (boxed) and its Color companion under the invented name the home
 * and quiz drawings use: value is the packed colour (ARGB in the high 32 bits, as h0.t_2 packs
 * it); defaultColor is Color.White, scrim Color.Black, withAlpha is copy(alpha = ...).
 */
package app.graphics;

public final class Brushes {
    public static final long defaultColor = h0.t_2.c;
    public static final long scrim = h0.t_2.a;

    public final long value;

    public Brushes(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return h0.t_2.c(alpha, color);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Brushes && ((Brushes) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
