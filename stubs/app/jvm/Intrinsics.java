/*
 * Stand-in for kotlin.jvm.internal.Intrinsics under an invented name: the checks of
 * kbridge.Intrinsics, and d / e as the minified X3.j_2 has them.
 */
package app.jvm;

public final class Intrinsics extends kbridge.Intrinsics {
    /** checkNotNullExpressionValue(expression, value) */
    public static void d(String expression, Object value) {
        X3.j_2.d(expression, value);
    }

    /** checkNotNullParameter(name, value) */
    public static void e(String name, Object value) {
        X3.j_2.e(name, value);
    }
}
