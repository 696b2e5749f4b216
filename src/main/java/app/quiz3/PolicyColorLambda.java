/*
 * Replays GuardStatusKt.GuardStatus with a stored color when invoked with a composer. It
 * passes O.b_2.I of the stored flags with bit 1 set, so flags 2 becomes I(3).
 */
package app.quiz3;

public final class PolicyColorLambda implements W3.e_2 {
    public final long color;
    public final int flags;

    public PolicyColorLambda(long color, int flags) {
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object f(Object rawComposer, Object rawChanged) {
        O.s_2 composer = (O.s_2)rawComposer;
        ((Integer)rawChanged).intValue();
        int updatedFlags = O.b_2.I(this.flags | 1);
        GuardStatusKt.GuardStatus(this.color, composer, updatedFlags);
        return H3.n_2.a;
    }
}
