/*
 * Stand-in for kotlin.Result's createFailure under an invented name: kbridge.Results' (a failure
 * is an H3.i_2).
 */
package app.failures;

public final class FailureFactory extends kbridge.Results {
}
