/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package theme;

public final class Palette {
    public static final long secondaryText = h0.p_2.c((int) 0xffa7abb3L);

    private Palette() {
    }
}
