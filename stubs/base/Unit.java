/*
 * Stand-in for kotlin.Unit under an invented name: INSTANCE is its single value.
 */
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
