/*
 * Stand-in for Compose UI's inline-class error helper under its minified name.
 */
package w0;

public final class a_2 {
    /** throwIllegalStateException */
    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
