/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package app.theme;

public final class Palette {
    public static final long HINT = 0xffa7abb3L << 32;
    public static final long MUTED = 0xffa7abb3L << 32;
    public static final long highlight = h0.p_2.c((int) 0xffffa726L);
    public static final long textPrimary = h0.p_2.c((int) 0xfff5f5f7L);

    public static long accent() {
        return h0.p_2.c((int) 0xffffa726L);
    }

    public static long error() {
        return h0.p_2.c((int) 0xffe53935L);
    }

    public static long muted() {
        return h0.p_2.c((int) 0xffa7abb3L);
    }

    /** Text on the dark window and its surfaces: the light text colour. */
    public static long onSurface() {
        return h0.p_2.c((int) 0xfff5f5f7L);
    }

    private Palette() {
    }
}
