/*
 * Stand-in for kotlin.Unit under its minified name. Its single value a is what a lambda without a
 * result returns.
 */
package H3;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
