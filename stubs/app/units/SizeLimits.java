/*
 * Stand-in for Compose's Constraints (boxed) under the name the home screen's layout lambdas use:
 * value is packed as W0.a_2 packs constraints; maxWidth and maxHeight read it.
 */
package app.units;

public final class SizeLimits {
    public long value;

    public static int maxWidth(long constraints) {
        return W0.a_2.h(constraints);
    }

    public static int maxHeight(long constraints) {
        return W0.a_2.g(constraints);
    }
}
