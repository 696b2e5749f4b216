/*
 * Stand-in for kotlin.ranges.RangesKt under an invented name.
 */
package app.ranges;

public final class RangeUtils {
    public static float coerceIn(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
