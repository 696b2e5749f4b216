/*
 * Stand-in for kotlin.jvm.internal.Intrinsics under its minified name: the null checks and
 * comparisons that compiled Kotlin code calls. Hands on to the real Intrinsics.
 */
package X3;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    /** areEqual */
    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** checkNotNull */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue(value, expression), arguments in the minified order. */
    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter(value, paramName), arguments in the minified order. */
    public static void e(String paramName, Object value) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** compare */
    public static int f(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** throwUninitializedPropertyAccessException */
    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
