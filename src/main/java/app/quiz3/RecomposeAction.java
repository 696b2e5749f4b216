/*
 * Callback whose every variant calls e1.b_2.J with the stored target and 1, then returns H3.n_2.a;
 * variant is never consulted.
 */
package app.quiz3;

public final class RecomposeAction implements W3.a_2 {
    public final int variant;
    public final O.f0_2 target;

    public RecomposeAction(O.f0_2 intState, int i) {
        this.variant = i;
        this.target = intState;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            default:
                e1.b_2.J(this.target, 1);
                return H3.n_2.a;
        }
    }
}
