/*
 * Stand-in for Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) under the name the
 * home screen's layout lambdas use, packed as W0.a_2 packs constraints.
 */
package app.units;

public final class Limits {
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return W0.a_2.make(minWidth, maxWidth, minHeight, maxHeight);
    }
}
