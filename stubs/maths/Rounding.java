/*
 * Stand-in for kotlin.math.MathKt under an invented name: roundToInt is roundToInt.
 */
package maths;

public final class Rounding {
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
