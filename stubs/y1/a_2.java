/*
 * Stand-in for one of R8's merged helper classes under its minified name: e is the start of a
 * data class's toString, five pieces appended to a new StringBuilder.
 */
package y1;

public final class a_2 {
    public static StringBuilder e(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
