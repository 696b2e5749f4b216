/*
 * Stand-in for media3's Format under its minified name: z is the rotation in degrees.
 */
package y1;

public final class p_2 {
    public final int z;

    public p_2(int rotation) {
        this.z = rotation;
    }
}
