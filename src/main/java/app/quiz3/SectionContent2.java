/*
 * Forwards three fixed flags to QuizComposables.CheckIndicator each time f runs, using the
 * composer taken from the first argument.
 */
package app.quiz3;

public final class SectionContent2 implements W3.e_2 {
    public final boolean showPopup;
    public final boolean checked;
    public final boolean active;

    // the leading int is accepted but not used
    public SectionContent2(int variant, boolean showPopup, boolean checked, boolean active) {
        this.showPopup = showPopup;
        this.checked = checked;
        this.active = active;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        // The change mask is always O.b_2.I(1); the second argument of f is ignored.
        int changed = O.b_2.I(1);
        QuizComposables.CheckIndicator(this.showPopup, this.checked, this.active, composer, changed);
        return H3.n_2.a;
    }
}
