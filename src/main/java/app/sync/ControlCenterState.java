/*
 * Immutable request to open the control center on a page, with a focus flag and a ScreenConfig
 * decoded from a bit mask in the constructor. Value equality lets two identical requests compare
 * equal.
 */
package app.sync;

public final class ControlCenterState implements HomeDialog {
    public final Screen page;
    public final boolean focusInputSettings;
    public final ScreenConfig focus;

    /**
     * Bit 1 forces page Main, a clear bit 2 sets focusInputSettings, and bit 4 picks Default over
     * Personalize. For example, (Inputs, 4) gives Inputs, true and Default, while (InputSettings,
     * 6) gives InputSettings, false and Default.
     */
    public ControlCenterState(Screen screen, int i) {
        if ((i & 1) != 0) {
            screen = Screen.Main;
        }
        ScreenConfig screenConfig = ScreenConfig.Personalize;
        screenConfig = (i & 4) != 0 ? ScreenConfig.Default : screenConfig;
        boolean focusInputs = (i & 2) == 0;
        this.page = screen;
        this.focusInputSettings = focusInputs;
        this.focus = screenConfig;
    }

    public final ScreenConfig getFocus() {
        return this.focus;
    }

    public final boolean isFocusInputSettings() {
        return this.focusInputSettings;
    }

    public final Screen getPage() {
        return this.page;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlCenterState)) {
            return false;
        }
        ControlCenterState controlCenterState = (ControlCenterState) obj;
        // Page and focus are enums, so identity comparison is exact.
        if (this.page != controlCenterState.page) {
            return false;
        }
        if (this.focusInputSettings != controlCenterState.focusInputSettings) {
            return false;
        }
        if (this.focus != controlCenterState.focus) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes focus + (page*31 + b)*31, where b is 1231 for true and 1237 for false, the same
        // constants Boolean.hashCode uses.
        return this.focus.hashCode() + (((this.page.hashCode() * 31) + (this.focusInputSettings ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        return "ControlCenter(page=" + this.page + ", focusInputSettings=" + this.focusInputSettings + ", focus=" + this.focus + ")";
    }
}
