/*
 * Stand-in for the inlined Updater.set of the composite key hash under the name some files use
 * (see e1.b_2.G), and for the Kotlin runtime's data-class hashCode/toString steps that some files
 * call through the same name.
 */
package app.support;

public final class ComposeRuntime {
    public static void applyKeyHash(int hash, O.Composer composer, int value, Object setter) {
        e1.b_2.G(hash, composer, value, (z0.h_2) setter);
    }

    /** Adds to an int state (as e1.b_2.J does), under the names other files call. */
    public static void addInt(app.runtime.MutableIntState state, int delta) {
        state.setIntValue(state.getIntValue() + delta);
    }

    public static void add(runtime.MutableIntState state, int delta) {
        state.setIntValue(state.getIntValue() + delta);
    }

    /** MutableIntState.setIntValue */
    public static void setInt(state.MutableIntState state, int value) {
        state.setIntValue(value);
    }

    /** The same write of the compound key hash, under the names other files call. */
    public static void updateKeyHash(int hash, O.Composer composer, int value, Object setter) {
        applyKeyHash(hash, composer, value, setter);
    }

    public static void applyCompositeKeyHash(int hash, O.Composer composer, int value, Object setter) {
        applyKeyHash(hash, composer, value, setter);
    }

    /** A data class's hashCode step: (acc + the float's bits) * multiplier. */
    public static int hashFloat(float value, int acc, int multiplier) {
        return (acc + Float.floatToIntBits(value)) * multiplier;
    }

    /** A data class's toString steps: prefix, first, middle, second, then the next field's name. */
    public static StringBuilder appendIntPair(int first, String prefix, int second, String middle, String next) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(next);
    }

    public static String finishString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
