/*
 * Stand-in for kotlin.math.MathKt under an invented name: roundFloatToInt is roundToInt.
 */
package app.math;

public final class Rounding {
    public static int roundFloatToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
