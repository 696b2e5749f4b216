/*
 * Constants of the kids screens: c the extra room (dp) kept below the last row of a grid, e the
 * colour of placeholder text (white at 60%).
 */
package app.drag.child;

public final class KidsScreenConstants {
    public static final float c = 24;
    public static final long e = h0.t_2.c(0.6F, h0.t_2.c);

    private KidsScreenConstants() {
    }
}
