/*
 * The launcher's text styles by role (sizes in sp, bold for titles).
 */
package app.theme;

/**
 * Each field is built once, when the class loads, by theme.TextStyles.style with a size in sp and
 * whether it is bold. Many names share the same pair of values.
 */
public final class TextStyles {
    /**
     * BODY, body, bodyStyle, bodyText and primary are all 16 sp regular. Changing the arguments of
     * one leaves the others as they are, so edit every alias that should follow.
     */
    public static final K0.P_2 BODY = theme.TextStyles.style(16, false);
    /**
     * TITLE, subtitle and title are all 22 sp bold. display and headline are 28 sp bold, and
     * heading and headingStyle are 20 sp bold.
     */
    public static final K0.P_2 TITLE = theme.TextStyles.style(22, true);
    public static final K0.P_2 actionLabel = theme.TextStyles.style(14, false);
    public static final K0.P_2 badge = theme.TextStyles.style(12, true);
    public static final K0.P_2 body = theme.TextStyles.style(16, false);
    public static final K0.P_2 bodyStyle = theme.TextStyles.style(16, false);
    public static final K0.P_2 bodyText = theme.TextStyles.style(16, false);
    /**
     * caption, captionCompact and captionStyle are 12 sp regular. badge is the same size but bold.
     */
    public static final K0.P_2 caption = theme.TextStyles.style(12, false);
    public static final K0.P_2 captionCompact = theme.TextStyles.style(12, false);
    public static final K0.P_2 captionStyle = theme.TextStyles.style(12, false);
    public static final K0.P_2 compactLabel = theme.TextStyles.style(14, false);
    public static final K0.P_2 date = theme.TextStyles.style(18, false);
    public static final K0.P_2 display = theme.TextStyles.style(28, true);
    public static final K0.P_2 heading = theme.TextStyles.style(20, true);
    public static final K0.P_2 headingStyle = theme.TextStyles.style(20, true);
    public static final K0.P_2 headline = theme.TextStyles.style(28, true);
    public static final K0.P_2 label = theme.TextStyles.style(14, false);
    public static final K0.P_2 labelStyle = theme.TextStyles.style(14, false);
    public static final K0.P_2 primary = theme.TextStyles.style(16, false);
    public static final K0.P_2 subtitle = theme.TextStyles.style(22, true);
    /**
     * The clock is the largest text: 64 sp, or 40 sp in its compact form.
     */
    public static final K0.P_2 time = theme.TextStyles.style(64, false);
    public static final K0.P_2 timeCompact = theme.TextStyles.style(40, false);
    public static final K0.P_2 title = theme.TextStyles.style(22, true);
    public static final K0.P_2 valueText = theme.TextStyles.style(14, false);

    /**
     * Private, so the class holds only its static styles and is never instantiated.
     */
    private TextStyles() {
    }
}
