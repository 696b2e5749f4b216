/*
 * Stand-in for media3's Format under its minified name: z is the rotation in degrees.
 */
package y1;

public final class p_2 {
    public int z;
}
