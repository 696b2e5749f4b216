/*
 * Stand-in for Compose's Measurable under its minified name: e is measure(constraints). The stand-in
 * has no layout engine of its own (Android measures the View), so a measurement reports the
 * largest size the constraints allow, or 0 where they are unbounded.
 */
package x0;

public interface J_2 extends app.layout.MeasurableChild {
    default X_2 e(long constraints) {
        int width = W0.a_2.h(constraints);
        int height = W0.a_2.g(constraints);
        return new X_2(width == Integer.MAX_VALUE ? 0 : width, height == Integer.MAX_VALUE ? 0 : height);
    }

    @Override
    default app.layout.PlacedChild measure(long constraints) {
        return e(constraints);
    }
}
