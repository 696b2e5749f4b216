/*
 * Stand-in for kotlin.math.MathKt under an invented name: roundToInt is roundToInt.
 */
package app.math;

public final class MathUtils {
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
