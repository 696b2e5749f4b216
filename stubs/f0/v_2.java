/*
 * Stand-in for Compose's FocusState under its minified name.
 */
package f0;

public class v_2 {
    private final boolean focused;

    public v_2(boolean focused) {
        this.focused = focused;
    }

    /** hasFocus */
    public boolean a() {
        return focused;
    }

    /** isFocused */
    public boolean b() {
        return focused;
    }

    public boolean isFocused() {
        return focused;
    }
}
