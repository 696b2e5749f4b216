/*
 * Stand-in for Compose's MeasurePolicy under its minified name. The stand-in lays nothing out
 * itself: a node with a policy that is not a Row or Column becomes a FrameLayout, and Android
 * measures it; the measure and intrinsic methods exist for the project's own policies.
 */
package x0;

import java.util.List;

public interface K_2 extends measure.MeasurePolicy, app.measure.MeasurePolicy, app.measure.LayoutPolicy,
        app.layout.LayoutPolicy, app.layout.MeasurePolicy {
    /** measure */
    default L_2 c(M_2 scope, List measurables, long constraints) {
        return new L_2(W0.a_2.h(constraints), W0.a_2.g(constraints));
    }

    /** minIntrinsicWidth */
    default int a(q_2 scope, List measurables, int height) {
        return 0;
    }

    /** minIntrinsicHeight */
    default int b(q_2 scope, List measurables, int width) {
        return 0;
    }

    /** maxIntrinsicWidth */
    default int g(q_2 scope, List measurables, int height) {
        return 0;
    }

    /** maxIntrinsicHeight */
    default int j(q_2 scope, List measurables, int width) {
        return 0;
    }
}
