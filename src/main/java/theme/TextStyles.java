/*
 * The launcher's text styles by role (sizes in sp, bold for titles).
 */
package theme;

public final class TextStyles {
    public static final K0.P_2 body = style(16, false);
    public static final K0.P_2 bodyLarge = style(18, false);
    public static final K0.P_2 bodyStyle = style(16, false);
    public static final K0.P_2 caption = style(12, false);
    public static final K0.P_2 captionStyle = style(12, false);
    public static final K0.P_2 display = style(48, true);
    public static final K0.P_2 heading = style(20, true);
    public static final K0.P_2 headline = style(28, true);
    public static final K0.P_2 hintStyle = style(12, false);
    public static final K0.P_2 label = style(14, false);
    public static final K0.P_2 labelStyle = style(14, false);
    public static final K0.P_2 overline = style(12, false);
    public static final K0.P_2 subtitle = style(22, true);
    public static final K0.P_2 title = style(22, true);
    public static final K0.P_2 titleStyle = style(22, true);

    /**
     * A style of size sp, bold or not, in the light text colour; app.theme.TextStyles and
     * AppTypography build theirs with it too (K0.P_2.a's mask: colour, size and, when bold, weight given).
     */
    public static K0.P_2 style(int sp, boolean bold) {
        return K0.P_2.a(K0.P_2.DEFAULT, ColorTokens.textPrimary, O0.s_2.H(sp), bold ? O0.x_2.m : null, 0L, null, 0, 0L,
                bold ? 16777208 : 16777212);
    }

    private TextStyles() {
    }
}
