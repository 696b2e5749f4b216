/*
 * Stand-in for media3's Assertions under its minified name: j is checkState.
 */
package B1;

public final class b_2 {
    private b_2() {
    }

    public static void j(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    /** checkStateNotNull */
    public static Object k(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
