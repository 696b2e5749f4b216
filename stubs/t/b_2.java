/*
 * Stand-in for Compose foundation's inline-class helpers under their minified name: d throws the
 * IllegalStateException of a failed null check.
 */
package t;

public final class b_2 {
    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
