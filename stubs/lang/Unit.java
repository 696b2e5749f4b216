/*
 * Stand-in for kotlin.Unit under an invented name: INSTANCE is its single value.
 */
package lang;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit instance = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
