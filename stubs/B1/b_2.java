/*
 * Stand-in for media3's Assertions under its minified name: j is checkState, c checkArgument,
 * l checkStateNotNull with a message.
 */
package B1;

public final class b_2 {
    public static void j(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void c(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }

    public static Object l(String message, Object value) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }

    /** checkStateNotNull */
    public static Object k(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
