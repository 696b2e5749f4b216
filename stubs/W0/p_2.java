/*
 * Stand-in for TextUnitType under its minified name.
 */
package W0;

public final class p_2 {
    /** equals */
    public static boolean a(long a, long b) {
        return a == b;
    }
}
