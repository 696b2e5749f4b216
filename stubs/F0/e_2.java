/*
 * Stand-in for kotlin.NoWhenBranchMatchedException under its minified name: thrown when a when
 * over an enum or sealed type meets a case it does not list.
 */
package F0;

public class e_2 extends kotlin.NoWhenBranchMatchedException {
    /** The shrinker's form: the argument is a constructor tag. */
    public e_2(int unused) {
    }

    public e_2() {
    }
}
