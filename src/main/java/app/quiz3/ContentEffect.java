/*
 * Restart lambda that draws content in a captured modifier: variant 0 calls CardSection.Section and
 * any other variant calls PolicyLayouts.showPolicyCard, each with O.b_2.I(1) as flags.
 */
package app.quiz3;

public final class ContentEffect implements W3.e_2 {
    public final int variant;
    public final a0.p_2 modifier;

    /**
     * The middle int is not stored; i2 alone sets variant.
     */
    public ContentEffect(a0.p_2 modifier, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int variant = this.variant;
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                {
                    int i = O.b_2.I(1);
                    CardSection.Section(this.modifier, composer, i);
                    break;
                }
            default:
                {
                    int i2 = O.b_2.I(1);
                    PolicyLayouts.showPolicyCard(this.modifier, composer, i2);
                    break;
                }
        }
        return H3.n_2.a;
    }
}
