/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package app.theme;

/**
 * Several roles share one value: danger and red are equal, as are green and success, orange and
 * warning, and surfaceMuted and textSecondary. Each is a separate field, so changing one role's
 * colour leaves its twin as it was.
 */
public final class AppColors {
    public static final long accent = h0.p_2.c((int) 0xffffa726L);
    public static final long accentPressed = h0.p_2.c((int) 0xfffb8c00L);
    public static final long danger = h0.p_2.c((int) 0xffe53935L);
    public static final long green = h0.p_2.c((int) 0xff43a047L);
    public static final long onAccent = h0.p_2.c((int) 0xff1b1b1fL);
    public static final long orange = h0.p_2.c((int) 0xffffb300L);
    public static final long red = h0.p_2.c((int) 0xffe53935L);
    public static final long scrim = h0.p_2.c((int) 0xcc000000L);
    public static final long success = h0.p_2.c((int) 0xff43a047L);
    public static final long surfaceMuted = h0.p_2.c((int) 0xffa7abb3L);
    public static final long textPrimary = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long textSecondary = h0.p_2.c((int) 0xffa7abb3L);
    public static final long warning = h0.p_2.c((int) 0xffffb300L);

    /**
     * Each getter here recomputes the same colour as textSecondary on every call instead of
     * reading that field, so editing the field does not change them.
     */
    public static long getMuted() {
        return h0.p_2.c((int) 0xffa7abb3L);
    }

    public static long getNote() {
        return h0.p_2.c((int) 0xffa7abb3L);
    }

    public static long getTextSecondary() {
        return h0.p_2.c((int) 0xffa7abb3L);
    }

    private AppColors() {
    }
}
