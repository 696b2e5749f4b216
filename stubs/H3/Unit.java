/*
 * Stand-in for kotlin.Unit under an invented name: INSTANCE (also a) is its single value.
 */
package H3;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
