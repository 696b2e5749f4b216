/*
 * Stand-in for kotlin.Result's helpers under an invented name: those of kbridge.Results
 * (a failure is an H3.i_2).
 */
package support;

public final class ResultUtils extends kbridge.Results {
}
