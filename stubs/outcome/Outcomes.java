/*
 * Stand-in for kotlin.Result's helpers under an invented name: those of kbridge.Results, and
 * errorOf as exceptionOrNull.
 */
package outcome;

public final class Outcomes extends kbridge.Results {
    private Outcomes() {
    }

    /** exceptionOrNull */
    public static Throwable errorOf(Object result) {
        return exceptionOrNull(result);
    }
}
