/*
 * Stores every argument of a QuantityPicker call so it can be replayed later as a two-argument
 * composable callback. f reads and ignores the change flags it is given and always passes
 * O.b_2.I(1).
 */
package app.quiz3;

public final class ElementContent implements W3.e_2 {
    public final int first;
    public final int second;
    public final int third;
    public final boolean enabled;
    public final float maxQty;
    public final float fraction;
    public final W3.c_2 onChange;

    /**
     * The trailing int is accepted but not kept, so two instances that differ only in it behave
     * the same.
     */
    public ElementContent(int first, int second, int third, boolean enabled, float maxQty, float fraction, W3.c_2 onChange, int unused) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.maxQty = maxQty;
        this.fraction = fraction;
        this.onChange = onChange;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = O.b_2.I(1);
        RewardScreens.QuantityStepper(this.first, this.second, this.third, this.enabled, this.maxQty, this.fraction, this.onChange, composer, changedFlags);
        return H3.n_2.a;
    }
}
