/*
 * Stand-in for kotlin.Result's helpers under an invented name beside r0.c_2: those of
 * kbridge.Results (a failure is an H3.i_2), with r0.c_2's minified names r and b0.
 */
package r0;

public final class ResultUtils extends kbridge.Results {
    /** createFailure */
    public static Object r(Throwable exception) {
        return createFailure(exception);
    }

    /** throwOnFailure */
    public static void b0(Object result) {
        throwOnFailure(result);
    }
}
