/*
 * Stand-in for Compose's InlineClassHelper under its minified name.
 */
package v;

public final class a_2 {
    /** throwIllegalArgumentException */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
