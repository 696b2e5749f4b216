/*
 * Holds GuardCard's arguments. f takes the composer as its first argument, ignores the second, and
 * calls GuardCardKt.GuardCard with the stored values and flags O.b_2.I(changed | 1), returning
 * H3.n_2.a.
 */
package app.quiz3;

public final class GuardCardContent implements W3.e_2 {
    public final String text;
    public final float value;
    public final a0.p_2 modifier;
    public final boolean enabled;
    public final int variant;
    public final int changed;

    public GuardCardContent(String text, float value, a0.p_2 modifier, boolean enabled, int variant, int changed) {
        this.text = text;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.variant = variant;
        this.changed = changed;
    }

    @Override // W3.e_2
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        int flags = O.b_2.I(this.changed | 1);
        GuardCardKt.GuardCard(this.text, this.value, this.modifier, this.enabled, this.variant, composer, flags);
        return H3.n_2.a;
    }
}
