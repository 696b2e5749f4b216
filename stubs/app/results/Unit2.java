/*
 * Stand-in for kotlin.Unit under an invented name: INSTANCE is its single value.
 */
package app.results;

public final class Unit2 {
    public static final Unit2 INSTANCE = new Unit2();

    private Unit2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
