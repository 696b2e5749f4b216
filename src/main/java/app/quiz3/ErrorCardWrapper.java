/*
 * Turns a two-argument call into a call to ComponentsKt.TextWithStyle with the label, style, both
 * sizes and modifier fixed at construction.
 */
package app.quiz3;

public final class ErrorCardWrapper implements W3.e_2 {
    public final String label;
    public final K0.P_2 style;
    public final long minSize;
    public final long maxSize;
    public final a0.p_2 colors;

    /**
     * The modifier argument is kept in the colors field and passed right after the two sizes.
     */
    public ErrorCardWrapper(String str, K0.P_2 textStyle2, long j, long j2, a0.p_2 modifier, int i) {
        this.label = str;
        this.style = textStyle2;
        this.minSize = j;
        this.maxSize = j2;
        this.colors = modifier;
    }

    @Override
    public final Object f(Object serverProfile, Object configInputState) {
        invoke((O.s_2) serverProfile, (Integer) configInputState);
        return H3.n_2.a;
    }

    public final void invoke(O.s_2 composer, int i) {
        // The last argument is always derived from the constant 3457.
        ComponentsKt.TextWithStyle(this.label, this.style, this.minSize, this.maxSize, this.colors, composer, O.b_2.I(3457));
    }
}
