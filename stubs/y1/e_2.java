/*
 * Stand-in for media3's AudioAttributes under its minified name, made from its usage.
 */
package y1;

public final class e_2 {
    public e_2(int usage) {
    }
}
