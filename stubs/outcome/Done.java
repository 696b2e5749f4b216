/*
 * Stand-in for kotlin.Unit under an invented name: INSTANCE is its single value.
 */
package outcome;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
