/*
 * Holds the thirteen arguments of ComponentsKt.StepCard (the parent centre step card). f takes the
 * composer as its first argument, ignores the second, makes that call with the stored values and
 * returns H3.n_2.a.
 */
package app.quiz3;

public final class PolicyScreenContent2 implements W3.e_2 {
    public final String title;
    public final boolean busy;
    public final f0.s_2 focus;
    public final W3.a_2 onBack;
    public final String message;
    public final W3.a_2 onPrimary;
    public final W3.a_2 onSecondary;
    public final W3.a_2 onTertiary;
    public final W3.a_2 onExtra;
    public final boolean showActions;
    public final boolean compact;
    /**
     * changed is ORed with 1 before going through O.b_2.I, whereas defaults is passed on
     * unchanged.
     */
    public final int changed;
    public final int defaults;

    public PolicyScreenContent2(String title, boolean busy, f0.s_2 focus, W3.a_2 onBack, String message, W3.a_2 onPrimary, W3.a_2 onSecondary, W3.a_2 onTertiary, W3.a_2 onExtra, boolean showActions, boolean compact, int changed, int defaults) {
        this.title = title;
        this.busy = busy;
        this.focus = focus;
        this.onBack = onBack;
        this.message = message;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onExtra = onExtra;
        this.showActions = showActions;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // W3.e_2
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ComponentsKt.StepCard(this.title, this.busy, this.focus, this.onBack, this.message, this.onPrimary, this.onSecondary, this.onTertiary, this.onExtra, this.showActions, this.compact, composer, O.b_2.I(this.changed | 1), this.defaults);
        return H3.n_2.a;
    }
}
