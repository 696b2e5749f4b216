/*
 * Stand-in for Compose's unit-error helper under its minified name.
 */
package W0;

public final class i_2 {
    /** throwIllegalStateException */
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
