/*
 * Restarts MainScreenKt.FocusableRow with the arguments and changed flags of the call it replaces.
 */
package app.quiz3;

/**
 * Holds one call's arguments to MainScreenKt.FocusableRow so f can repeat that call with whatever
 * composer it is given; the fields are final and set only in the constructor, so each replay uses
 * the same title, callbacks and focus requester.
 */
public final class FocusableRowRestart implements W3.e_2 {
    public final String title;
    public final String subtitle;
    public final f0.s_2 focusRequester;
    public final boolean enabled;
    public final W3.a_2 onClick;
    public final W3.a_2 onLeft;
    public final W3.a_2 onRight;
    public final W3.a_2 onFocus;
    /**
     * The flags as the replaced call received them; f ORs in bit 0 before passing them on, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int changed;

    public FocusableRowRestart(String title, String subtitle, f0.s_2 focusRequester, boolean enabled, W3.a_2 onClick,
            W3.a_2 onLeft, W3.a_2 onRight, W3.a_2 onFocus, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onFocus = onFocus;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // The second argument of f is not used, and the composer must be the O.s_2 that
        // FocusableRow takes, or the cast throws ClassCastException.
        MainScreenKt.FocusableRow(title, subtitle, focusRequester, enabled, onClick, onLeft, onRight, onFocus,
                (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
