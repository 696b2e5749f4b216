/*
 * Whether animations are disabled; off unless provided.
 */
package theme;

public final class ThemeLocals {
    public static final O.B_2 local = app.theme.ThemeLocals.local;

    private ThemeLocals() {
    }

    public static O.B_2 localAnimationsDisabled() {
        return local;
    }
}
