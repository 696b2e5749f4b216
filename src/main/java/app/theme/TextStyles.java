/*
 * The launcher's text styles by role (sizes in sp, bold for titles).
 */
package app.theme;

public final class TextStyles {
    public static final K0.P_2 BODY = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 TITLE = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(22), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 actionLabel = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 badge = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(12), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 body = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 bodyStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 bodyText = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 caption = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(12), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 captionCompact = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(12), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 captionStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(12), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 compactLabel = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 date = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(18), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 display = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(28), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 heading = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(20), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 headingStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(20), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 headline = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(28), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 label = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 labelStyle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 primary = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 subtitle = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(22), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 time = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(64), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 timeCompact = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(40), null, 0L, null, 0, 0L, 16777212);
    public static final K0.P_2 title = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(22), O0.x_2.m, 0L, null, 0, 0L, 16777208);
    public static final K0.P_2 valueText = K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212);

    private TextStyles() {
    }
}
