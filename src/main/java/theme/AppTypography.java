/*
 * The launcher's text styles by role (sizes in sp, bold for titles).
 */
package theme;

public final class AppTypography {
    public static final K0.P_2 KeyLabel = TextStyles.style(14, false);
    public static final K0.P_2 body = TextStyles.style(16, false);
    public static final K0.P_2 title = TextStyles.style(22, true);

    private AppTypography() {
    }
}
