/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package app.theme;

public final class ThemeColors {
    public static final long warning = h0.p_2.c((int) 0xffffb300L);

    private ThemeColors() {
    }
}
