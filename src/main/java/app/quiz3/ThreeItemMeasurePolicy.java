/*
 * Lays out three measured children: the first is centered, the third sits to its right on a shared
 * baseline, and the second sits above the third. Intrinsic size queries are passed on to e1.b_2
 * helpers, with this policy as an argument.
 */
package app.quiz3;

import java.util.List;

public final class ThreeItemMeasurePolicy implements x0.K_2 {
    @Override
    public final int a(x0.q_2 intrinsicMeasureScope, List list, int i) {
        return e1.b_2.h(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final int b(x0.q_2 intrinsicMeasureScope, List list, int i) {
        return e1.b_2.j(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final x0.L_2 c(x0.M_2 measureScope, List list, long j) {
        long childConstraints = W0.a_2.a(0, 0, 0, 0, 10, j);
        // list must hold at least three entries, or get throws. Any entries after index 2 are
        // neither measured nor placed.
        x0.X_2 first = ((x0.J_2) list.get(0)).e(childConstraints);
        // The first item is centered in the available space.
        int left = (W0.a_2.h(j) - first.i) / 2;
        // Integer division rounds down. For example, a width of 401 and a first width of 100 give
        // left = 150. The value goes negative when the first child is wider than the space.
        int top = (W0.a_2.g(j) - first.j_3) / 2;
        x0.X_2 second = ((x0.J_2) list.get(1)).e(childConstraints);
        x0.X_2 third = ((x0.J_2) list.get(2)).e(childConstraints);
        x0.l_2 baseline = x0.c_2.a;
        // The third item shares the first item's baseline; the second sits above it.
        Integer thirdTop = first.V(baseline) + top - third.V(baseline);
        // The second child's bottom edge ends ButtonHeight above the third child's top edge.
        int secondTop = thirdTop.intValue() - measureScope.Q(ClockPanelKt.ButtonHeight) - second.j_3;
        int firstRight = first.i + left;
        // The third child starts baseSpacing to the right of the first child's right edge.
        int thirdLeft = measureScope.Q(ClockPanelKt.baseSpacing) + firstRight;
        int width = W0.a_2.h(j);
        int height = W0.a_2.g(j);
        LayoutPlacer placer = new LayoutPlacer(first, left, top, second, third, thirdTop, thirdLeft, secondTop);
        // The layout always takes the full width and height from j; the actual positioning is done
        // by LayoutPlacer.
        return measureScope.i0(width, height, I3.x_2.i, placer);
    }

    @Override
    public final int g(x0.q_2 intrinsicMeasureScope, List list, int i) {
        return e1.b_2.d(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final int j(x0.q_2 intrinsicMeasureScope, List list, int i) {
        return e1.b_2.f(this, intrinsicMeasureScope, list, i);
    }
}
