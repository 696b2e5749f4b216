/*
 * Stand-in for kotlin.Unit under an invented name (the type a result is cast to).
 */
package app.results;

public final class Unit2 {
    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
