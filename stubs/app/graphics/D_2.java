/*
 * Stand-in for Compose's InlineClassHelper (throwIllegalArgumentException) under the name some files use.
 */
package app.graphics;

public final class D_2 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
