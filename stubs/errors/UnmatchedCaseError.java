/*
 * Stand-in for kotlin.NoWhenBranchMatchedException under an invented name.
 */
package errors;

public class UnmatchedCaseError extends kotlin.NoWhenBranchMatchedException {
    /** The shrinker's form: the argument is a constructor tag. */
    public UnmatchedCaseError(int unused) {
    }
}
