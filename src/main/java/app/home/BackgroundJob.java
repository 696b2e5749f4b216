/*
 * Effect blocks of the home's overlays, run by LaunchedEffect and picked by kind. Kind 2 moves the
 * focus into an overlay when it becomes visible (the app menu, the unhide sheet), so the remote's
 * D-pad lands on its first row; a hidden overlay leaves the focus where it is.
 */
package app.home;

public final class BackgroundJob extends O3.i_2 implements W3.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean visible;

    public BackgroundJob(int kind, M3.c_2 continuation, Object first, Object second, boolean visible) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.visible = visible;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((BackgroundJob) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new BackgroundJob(kind, continuation, first, second, visible);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        switch (this.kind) {
            case 2:
                if (this.visible && this.second != null) {
                    f0.s_2.b((f0.s_2) this.second);
                }
                return H3.n_2.a;
            default:
                return H3.n_2.a;
        }
    }
}
