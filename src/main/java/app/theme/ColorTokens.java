/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package app.theme;

/**
 * Many tokens share a value but are separate fields: changing one token does not move the others
 * that look the same. Check each group of equal values before editing one of them.
 */
public final class ColorTokens {
    /**
     * primary, content, iconColor, iconTint, idleContent, labelText, navText, onSurface,
     * textColor, textPrimary, white, titleText and bodyText all hold this same light text value.
     */
    public static final long primary = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long SECONDARY = h0.p_2.c((int) 0xffa7abb3L);
    public static final long accent = h0.p_2.c((int) 0xffffa726L);
    /**
     * background, buttonIdle, idleBackground and surface share this dark value.
     */
    public static final long background = h0.p_2.c((int) 0xff2a2d34L);
    public static final long buttonHighlighted = h0.p_2.c((int) 0xffffa726L);
    public static final long buttonIdle = h0.p_2.c((int) 0xff2a2d34L);
    /**
     * buttonPressed, pressed and pressedBackground share this value; accent, buttonHighlighted,
     * buttonSelected, selectedBorder, selectedText, shieldColor and indicator share the accent
     * value.
     */
    public static final long buttonPressed = h0.p_2.c((int) 0xfffb8c00L);
    public static final long buttonSelected = h0.p_2.c((int) 0xffffa726L);
    public static final long content = h0.p_2.c((int) 0xfff5f5f7L);
    /**
     * defaultBorder, divider, surfaceVariant and outline share this value.
     */
    public static final long defaultBorder = h0.p_2.c((int) 0xff3a3e46L);
    public static final long divider = h0.p_2.c((int) 0xff3a3e46L);
    /**
     * fallbackTint, textDisabled and warning each hold a value that no other token here uses.
     */
    public static final long fallbackTint = h0.p_2.c((int) 0xff90a4aeL);
    public static final long iconColor = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long iconTint = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long idleBackground = h0.p_2.c((int) 0xff2a2d34L);
    public static final long idleContent = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long labelText = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long muted = h0.p_2.c((int) 0xffa7abb3L);
    public static final long mutedColor = h0.p_2.c((int) 0xffa7abb3L);
    public static final long mutedText = h0.p_2.c((int) 0xffa7abb3L);
    public static final long navText = h0.p_2.c((int) 0xfff5f5f7L);
    /**
     * onPressed, pressedContent and textOnAccent share this value, which is drawn on top of the
     * pressed and accent colours.
     */
    public static final long onPressed = h0.p_2.c((int) 0xff1b1b1fL);
    public static final long onSurface = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long pressed = h0.p_2.c((int) 0xfffb8c00L);
    public static final long pressedBackground = h0.p_2.c((int) 0xfffb8c00L);
    public static final long pressedContent = h0.p_2.c((int) 0xff1b1b1fL);
    public static final long secondary = h0.p_2.c((int) 0xffa7abb3L);
    public static final long secondaryText = h0.p_2.c((int) 0xffa7abb3L);
    public static final long selectedBorder = h0.p_2.c((int) 0xffffa726L);
    public static final long selectedText = h0.p_2.c((int) 0xffffa726L);
    public static final long shieldColor = h0.p_2.c((int) 0xffffa726L);
    public static final long surface = h0.p_2.c((int) 0xff2a2d34L);
    public static final long textColor = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long textDisabled = h0.p_2.c((int) 0xff6b6e75L);
    public static final long textMuted = h0.p_2.c((int) 0xffa7abb3L);
    public static final long textOnAccent = h0.p_2.c((int) 0xff1b1b1fL);
    public static final long textPrimary = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long textSecondary = h0.p_2.c((int) 0xffa7abb3L);
    public static final long warning = h0.p_2.c((int) 0xffffb300L);
    public static final long white = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long titleText = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long bodyText = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long surfaceVariant = h0.p_2.c((int) 0xff3a3e46L);
    public static final long outline = h0.p_2.c((int) 0xff3a3e46L);
    public static final long indicator = h0.p_2.c((int) 0xffffa726L);

    private ColorTokens() {
    }
}
