/*
 * Stand-in for kotlin.NoWhenBranchMatchedException under an invented name.
 */
package app.errors;

public class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedBranchException() {
    }

    /** The shrinker's form: the argument is a constructor tag. */
    public UnmatchedBranchException(int unused) {
    }
}
