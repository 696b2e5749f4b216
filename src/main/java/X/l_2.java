/*
 * Two-argument callbacks chosen by kind. Kind 1 is the size animation spec of the diagnostics
 * panel's content transform (a tween in the app's easing); kind 10 is the restart callback of
 * PolicyLayouts.showOfflineBanner, run again with the stored flags (low bit forced on).
 */
package X;

public final class l_2 implements W3.e_2 {
    public final int kind;
    public final int flags;

    public l_2(int kind) {
        this(0, kind);
    }

    public l_2(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (kind) {
            case 1:
                return m.d_2.n(130, 2, app.theme.Motion.easing);
            default:
                ((Integer) second).getClass();
                app.quiz3.PolicyLayouts.showOfflineBanner(O.b_2.I(flags | 1), (O.s_2) first);
                return H3.n_2.a;
        }
    }
}
