/*
 * Blocks of the home glass layer's content transition (ClockWidgetKt.drawGlassLayer), chosen by
 * kind. Kind 18 is the transition: the new glass fades in over 450 ms while the old one fades out.
 * Kind 19 is the content key: the glass picture of the (picture, hint) state, so a new hint alone
 * keeps the content in place.
 */
package app.diagnostics;

public final class TransitionLambdas implements W3.c_2 {
    public final int kind;

    public TransitionLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object arg) {
        if (kind == 18) {
            return new l.y_2(l.I_2.a(m.d_2.n(450, 0, app.theme.Easings.standard), 2),
                    l.I_2.b(m.d_2.n(450, 0, app.theme.Easings.standard), 2));
        }
        return ((H3.g_2) arg).i;
    }
}
