/*
 * Stand-in for Compose's Measurable under the name the home screen's layout lambdas use (x0.J_2
 * extends it): measure(constraints) gives the Placeable.
 */
package app.layout;

public interface MeasurableChild {
    PlacedChild measure(long constraints);
}
