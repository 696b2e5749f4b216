/*
 * Stores every argument of ComponentsKt.actionButton so that f can call it later with the same
 * values and the composer it is given.
 */
package app.quiz3;

public final class ComposableWrapper implements W3.e_2 {
    public final String title;
    public final W3.a_2 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final f0.s_2 focusRequester;
    public final W3.c_2 onKey;
    public final float weight;
    public final K0.P_2 textStyle;
    public final int changedBits;
    public final int defaultBits;

    public ComposableWrapper(String title, W3.a_2 onClick, boolean enabled, boolean selected, f0.s_2 focusRequester, W3.c_2 onKey, float weight, K0.P_2 textStyle, int changedBits, int defaultBits) {
        this.title = title;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.focusRequester = focusRequester;
        this.onKey = onKey;
        this.weight = weight;
        this.textStyle = textStyle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        O.s_2 composer = (O.s_2) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming changed value is used only for the null check above. Instead, the stored
        // changedBits, with the lowest bit forced on, go through O.b_2.I.
        int changed = O.b_2.I(this.changedBits | 1);
        ComponentsKt.actionButton(this.title, onClick, enabled, selected, focusRequester, onKey, this.weight, textStyle, composer, changed, this.defaultBits);
        return H3.n_2.a;
    }
}
