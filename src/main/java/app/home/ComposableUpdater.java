/*
 * Recomposition lambda that calls ClockWidgetKt.drawBadgeLabel again with its captured arguments. It
 * derives the changed flags from widthDp rather than from the argument the composer passes in.
 */
package app.home;

public final class ComposableUpdater implements W3.e_2 {
    public final long token;
    public final a0.p_2 paramsSource;
    public final long flags;
    public final int widthDp;
    public final int heightDp;

    public ComposableUpdater(long token, a0.p_2 paramsSource, long flags, int widthDp, int heightDp) {
        this.token = token;
        this.paramsSource = paramsSource;
        this.flags = flags;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).getClass();
        // widthDp|1 forces the low bit on before O.b_2.I, so 4 becomes 5. The composer's own
        // changedArg is only unboxed, and heightDp goes in the final position.
        int changed = O.b_2.I(this.widthDp | 1);
        ClockWidgetKt.drawBadgeLabel(this.token, this.paramsSource, this.flags, composer, changed, this.heightDp);
        return H3.n_2.a;
    }
}
