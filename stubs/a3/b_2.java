/*
 * Stand-in for kotlin._Assertions under its minified name: a is ENABLED, whether Kotlin assert
 * calls are checked; it hands on to the real stdlib flag.
 */
package a3;

public final class b_2 {
    public static final boolean a = kotlin._Assertions.ENABLED;
}
