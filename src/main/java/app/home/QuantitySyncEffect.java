/*
 * The fruit exchange dialog's effect, keyed on what can be afforded: the chosen quantity is kept
 * between 1 and the largest affordable quantity.
 */
package app.home;

public final class QuantitySyncEffect extends O3.i_2 implements W3.e_2 {
    public final int max;
    public final O.a0_2 quantity;

    public QuantitySyncEffect(int max, O.a0_2 quantity, M3.c_2 continuation) {
        super(2, continuation);
        this.max = max;
        this.quantity = quantity;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((QuantitySyncEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new QuantitySyncEffect(max, quantity, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        int current = ((Number) quantity.getValue()).intValue();
        int clamped = Math.max(1, Math.min(Math.max(1, max), current));
        if (clamped != current) {
            quantity.setValue(clamped);
        }
        return H3.n_2.a;
    }
}
