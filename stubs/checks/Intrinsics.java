/*
 * Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under an invented name, with the message
 * or parameter name first: the checks of kbridge.Intrinsics, which hand on to the real Intrinsics,
 * and checkParameterIsNotNull, the older name of the parameter check.
 */
package checks;

public final class Intrinsics extends kbridge.Intrinsics {
    public static void checkParameterIsNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }
}
