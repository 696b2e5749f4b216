/*
 * The launcher's text styles by role (sizes in sp, bold for titles).
 */
package theme;

public final class AppTypography {
    public static final K0.P_2 KeyLabel = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 body = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 title = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(22), O0.x_2.m, 0L, null, 0, 0L, 16777208);

    private AppTypography() {
    }
}
