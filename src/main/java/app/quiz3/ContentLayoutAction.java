/*
 * Replays a ComponentsKt.ConfirmDialog call with three stored callbacks when f is invoked. Both
 * mode values take the same path.
 */
package app.quiz3;

public final class ContentLayoutAction implements W3.e_2 {
    public final int flags;
    public final W3.a_2 onRetry;
    public final W3.a_2 onStart;
    public final W3.a_2 onStop;
    public final int mode;



    @Override
    public final Object f(Object p1, Object p2) {
        O.s_2 composer = (O.s_2) p1;
        switch (mode) {
            case 0:
                // The low bit is forced on before O.b_2.I, so stored flags of 6 arrive as 7 and
                // flags of 1 stay 1.
                int flags = O.b_2.I(this.flags | 1);
                ComponentsKt.ConfirmDialog(onStart, onStop, onRetry, composer, flags);
                break;
            default:
                int flags1 = O.b_2.I(this.flags | 1);
                ComponentsKt.ConfirmDialog(onStart, onStop, onRetry, composer, flags1);
        }
        return H3.n_2.a;
    }

    public ContentLayoutAction(W3.a_2 onStart, W3.a_2 onStop, W3.a_2 onRetry, int flags, int mode) {

        this.mode = mode;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.flags = flags;
    }
}
