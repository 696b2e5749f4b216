/*
 * Lambda that draws a ConnectionState: variant 0 calls ComponentsKt.showStatus and every other
 * variant calls ComponentsKt.StatusLabel, both with O.b_2.I(1) as the flags argument.
 */
package app.quiz3;

public final class StateEffect implements W3.e_2 {
    public final int variant;
    public final ConnectionState state;

    /**
     * The middle int is not stored; only i2 chooses the variant.
     */
    public StateEffect(ConnectionState connectionState, int i, int i2) {
        this.variant = i2;
        this.state = connectionState;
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
                    ComponentsKt.showStatus(this.state, composer, i);
                    break;
                }
            default:
                {
                    int i2 = O.b_2.I(1);
                    ComponentsKt.StatusLabel(this.state, composer, i2);
                    break;
                }
        }
        return H3.n_2.a;
    }
}
