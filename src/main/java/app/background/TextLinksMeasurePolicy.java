/*
 * Measures to the size given by the incoming constraints. c takes W0.a_2.h and W0.a_2.g of the
 * constraints as width and height and hands the measurables to an r0_2 for placement through
 * scope.i0. The four intrinsic-size methods forward this policy and their arguments to e1.b_2
 * helpers.
 */
package app.background;

import java.util.List;

public final class TextLinksMeasurePolicy implements x0.K_2 {
    public final W3.a_2 a;

    public TextLinksMeasurePolicy(W3.a_2 content) {
        a = content;
    }

    @Override
    public final int a(x0.q_2 scope, List measurables, int extent) {
        return e1.b_2.h(this, scope, measurables, extent);
    }

    @Override
    public final int b(x0.q_2 scope, List measurables, int extent) {
        return e1.b_2.j(this, scope, measurables, extent);
    }

    @Override
    public final x0.L_2 c(x0.M_2 scope, List measurables, long constraints) {
        // The sizes passed to i0 come from constraints alone; the measurables reach only the r0_2.
        int width = W0.a_2.h(constraints);
        int height = W0.a_2.g(constraints);
        r0_2 placement = new r0_2(measurables, 0, this);
        return scope.i0(width, height, I3.x_2.i, placement);
    }

    @Override
    public final int g(x0.q_2 scope, List measurables, int extent) {
        return e1.b_2.d(this, scope, measurables, extent);
    }

    @Override
    public final int j(x0.q_2 scope, List measurables, int extent) {
        return e1.b_2.f(this, scope, measurables, extent);
    }
}
