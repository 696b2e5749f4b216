/*
 * The launcher's colours by role (Compose colours: ARGB in the high 32 bits).
 */
package theme;

/**
 * Several roles share one colour: Accent, SelectedKey and accent; Foreground, IconTint and
 * KeyText; and Secondary, textMuted and textSecondary. Each constant is computed on its own, so
 * changing one role leaves the others as they are.
 */
public final class AppColors {
    /**
     * The (int) cast keeps the low 32 bits, so a literal with a 0xff alpha byte becomes a negative
     * int for a fully opaque colour.
     */
    public static final long Accent = h0.p_2.c((int) 0xffffa726L);
    public static final long DisabledKey = h0.p_2.c((int) 0xff6b6e75L);
    public static final long Foreground = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long IconTint = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long Key = h0.p_2.c((int) 0xff2a2d34L);
    public static final long KeyText = h0.p_2.c((int) 0xfff5f5f7L);
    public static final long Secondary = h0.p_2.c((int) 0xffa7abb3L);
    public static final long SelectedKey = h0.p_2.c((int) 0xffffa726L);
    public static final long SelectedKeyText = h0.p_2.c((int) 0xff1b1b1fL);
    public static final long accent = h0.p_2.c((int) 0xffffa726L);
    public static final long textMuted = h0.p_2.c((int) 0xffa7abb3L);
    public static final long textSecondary = h0.p_2.c((int) 0xffa7abb3L);

    private AppColors() {
    }
}
