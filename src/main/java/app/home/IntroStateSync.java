/*
 * The home intro's gate sync, run whenever the gate flag, the policy summary, the source, the guard
 * phase, the activity or the lock reason change: it keeps whether the intro is blocked and the last
 * summary, and sends the intro to its media screen while a transition message is present.
 */
package app.home;

public final class IntroStateSync extends O3.i_2 implements W3.e_2 {
    public final boolean open;
    public final String summary;
    public final O.a0_2 blocked;
    public final O.a0_2 mediaScreen;
    public final O.a0_2 lastSummary;
    public final O.a0_2 message;

    public IntroStateSync(boolean open, String summary, O.a0_2 blocked, O.a0_2 mediaScreen, O.a0_2 lastSummary,
            O.a0_2 message, M3.c_2 continuation) {
        super(2, continuation);
        this.open = open;
        this.summary = summary;
        this.blocked = blocked;
        this.mediaScreen = mediaScreen;
        this.lastSummary = lastSummary;
        this.message = message;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((IntroStateSync) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new IntroStateSync(open, summary, blocked, mediaScreen, lastSummary, message, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        blocked.setValue(Boolean.valueOf(!open));
        lastSummary.setValue(summary);
        mediaScreen.setValue(Boolean.valueOf(message.getValue() != null));
        return H3.n_2.a;
    }
}
