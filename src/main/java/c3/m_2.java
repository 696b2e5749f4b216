/*
 * One-argument blocks over one captured flag, chosen by kind. Kind 2 is a home tile's focus
 * properties: the tile can take focus, and while it may be dragged focus stays on it (arrow keys
 * move the tile, not the focus). Kind 3 is the manual duration's content transform: a quick fade
 * between old and new minutes, or none at all when reduce motion is on.
 */
package c3;

public final class m_2 implements W3.c_2 {
    public final int kind;
    public final boolean flag;

    public m_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object a(Object arg) {
        switch (kind) {
            case 2:
                {
                    f0.m_2 props = (f0.m_2) arg;
                    props.d(true);
                    if (flag) {
                        props.f(f0.s_2.c);
                    }
                    return H3.n_2.a;
                }
            default:
                {
                    int duration = flag ? 0 : 180;
                    return new l.y_2(l.I_2.a(m.d_2.n(duration, 2, app.theme.Motion.easing), 2),
                            l.I_2.b(m.d_2.n(duration, 2, app.theme.Motion.easing), 2));
                }
        }
    }
}
