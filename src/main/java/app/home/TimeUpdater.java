/*
 * Recomposition lambda that calls ClockWidgetKt.drawClockAside again with the captured date,
 * style, flags and content. The changed value is always built from the constant 1.
 */
package app.home;

import j$.time.LocalDateTime;

public final class TimeUpdater implements W3.e_2 {
    public final LocalDateTime dateTime;
    public final a0.p_2 styleSource;
    public final boolean enabled;
    public final float weight;
    public final W3.a_2 content;
    public final boolean flagA;
    public final boolean flagB;
    public final int bits;

    public TimeUpdater(LocalDateTime dateTime, a0.p_2 styleSource, boolean enabled, float weight, W3.a_2 content, boolean flagA, boolean flagB, int changedFlags, int bits) {
        this.dateTime = dateTime;
        this.styleSource = styleSource;
        this.enabled = enabled;
        this.weight = weight;
        this.content = content;
        this.flagA = flagA;
        this.flagB = flagB;
        this.bits = bits;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike the sibling updaters, the constant 1 goes through O.b_2.I, and the stored bits
        // are passed unchanged as the trailing argument.
        int changed = O.b_2.I(1);
        ClockWidgetKt.drawClockAside(this.dateTime, this.styleSource, this.enabled, this.weight, this.content, this.flagA, this.flagB, composer, changed, this.bits);
        return H3.n_2.a;
    }
}
