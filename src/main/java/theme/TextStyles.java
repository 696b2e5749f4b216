/*
 * The launcher's text styles by role (sizes in sp, bold for titles).
 */
package theme;

public final class TextStyles {
    public static final K0.P_2 body = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 bodyLarge = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(18), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 bodyStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 caption = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(12), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 captionStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(12), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 display = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(48), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 heading = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(20), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 headline = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(28), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 hintStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(12), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 label = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 labelStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 overline = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(12), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 subtitle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(22), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 title = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(22), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 titleStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(22), O0.x_2.m, 0L, null, 0, 0L, 16777208);

    private TextStyles() {
    }
}
