/*
 * Stand-in for kotlin.jvm.internal.Intrinsics under its own simple name in package X3, with both
 * the minified member names (as X3.j_2) and the real ones; messages and names come first.
 */
package X3;

public final class Intrinsics {
    public static boolean a(Object a, Object b) {
        return j_2.a(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return j_2.a(a, b);
    }

    public static void b(Object value) {
        j_2.b(value);
    }

    public static void d(String expression, Object value) {
        j_2.d(expression, value);
    }

    public static void e(String paramName, Object value) {
        j_2.e(paramName, value);
    }

    public static void j(String propertyName) {
        j_2.j(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        j_2.j(propertyName);
    }
}
