/*
 * Stand-in for Kotlin's closeFinally under the name the PIN screens import (see P.M_2).
 */
package modifiers;

public final class Closeables {
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        P.M_2.r(closeable, cause);
    }
}
