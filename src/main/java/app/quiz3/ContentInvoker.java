/*
 * Recomposition callback that replays GuardStatusKt.CountdownRing with the four values captured at
 * construction and change bits derived from the stored flags.
 */
package app.quiz3;

public final class ContentInvoker implements W3.e_2 {
    public final long startTime;
    public final float fraction;
    public final long colorStart;
    public final long colorEnd;
    public final int flags;

    public ContentInvoker(long startTime, float fraction, long colorStart, long colorEnd, int flags) {
        this.startTime = startTime;
        this.fraction = fraction;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerObj, Object ignored) {
        O.s_2 composer = (O.s_2) composerObj;
        ((Integer) ignored).intValue();
        // flags | 1 sets bit 0 before O.b_2.I. The incoming Integer is only unboxed, so a null
        // value throws.
        int changed = O.b_2.I(flags | 1);
        GuardStatusKt.CountdownRing(startTime, fraction, colorStart, colorEnd, composer, changed);
        return H3.n_2.a;
    }
}
