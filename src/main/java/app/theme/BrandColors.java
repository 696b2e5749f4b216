/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package app.theme;

public final class BrandColors {
    public static final long onSurface = h0.p_2.c((int) 0xff2a2d34L);

    private BrandColors() {
    }
}
