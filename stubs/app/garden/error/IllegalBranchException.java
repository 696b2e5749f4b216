/*
 * Stand-in for kotlin.NoWhenBranchMatchedException under an invented name.
 */
package app.garden.error;

public class IllegalBranchException extends kotlin.NoWhenBranchMatchedException {
    /** The shrinker's form: the argument is a constructor tag. */
    public IllegalBranchException(int unused) {
    }
}
