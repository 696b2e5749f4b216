/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package theme;

public final class ThemeColors {

    public static long textColor() {
        return h0.p_2.c((int) 0xfff5f5f7L);
    }

    private ThemeColors() {
    }
}
