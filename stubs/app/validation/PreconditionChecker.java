/*
 * Stand-in for the failure branch of kotlin.require under an invented name.
 */
package app.validation;

public final class PreconditionChecker {
    /** The failure of require(condition) { message }. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
