/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package theme;

/**
 * Holds every launcher colour as a static long, each built once at class load from a 32-bit ARGB
 * literal. Many roles repeat the same value under different names (for example accent,
 * accentColor, highlight and IndicatorColor), and no field refers to another, so changing the look
 * of one role means editing every field that carries that value.
 */
public final class ColorTokens {
    /**
     * The long literal is cast to int, which keeps its low 32 bits; the leading alpha byte then
     * lands in the int's sign bit, so the value is negative as an int.
     */
    public static final long IndicatorColor = h0.p_2.c((int) 0xffffa726L);
    public static final long TextSecondary = h0.p_2.c((int) 0xffa7abb3L);
    public static final long accent = h0.p_2.c((int) 0xffffa726L);
    public static final long accentColor = h0.p_2.c((int) 0xffffa726L);
    public static final long border = h0.p_2.c((int) 0xff3a3e46L);
    public static final long container = h0.p_2.c((int) 0xff2a2d34L);
    public static final long content = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long disabledContent = h0.p_2.c((int) 0xff6b6e75L);
    public static final long highlight = h0.p_2.c((int) 0xffffa726L);
    public static final long highlightContent = h0.p_2.c((int) 0xff1b1b1fL);
    public static final long hintColor = h0.p_2.c((int) 0xffa7abb3L);
    public static final long iconTint = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long keyBackground = h0.p_2.c((int) 0xff2a2d34L);
    public static final long keyPressedBackground = h0.p_2.c((int) 0xfffb8c00L);
    public static final long muted = h0.p_2.c((int) 0xffa7abb3L);
    public static final long onAccent = h0.p_2.c((int) 0xff1b1b1fL);
    public static final long pressed = h0.p_2.c((int) 0xfffb8c00L);
    public static final long pressedContent = h0.p_2.c((int) 0xff1b1b1fL);
    public static final long pressedSurface = h0.p_2.c((int) 0xfffb8c00L);
    public static final long primary = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long secondary = h0.p_2.c((int) 0xffa7abb3L);
    public static final long surface = h0.p_2.c((int) 0xff2a2d34L);
    public static final long surfaceColor = h0.p_2.c((int) 0xff2a2d34L);
    public static final long surfaceMuted = h0.p_2.c((int) 0xffa7abb3L);
    public static final long text = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long textColor = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long textPrimary = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long textSecondary = h0.p_2.c((int) 0xffa7abb3L);

    /**
     * Private so the class is never instantiated; it only carries constants.
     */
    private ColorTokens() {
    }
}
