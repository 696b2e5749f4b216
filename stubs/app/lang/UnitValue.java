/*
 * Stand-in for kotlin.Unit under an invented name: INSTANCE is its single value.
 */
package app.lang;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
