/*
 * Stand-in for media3's frame-timestamp helper under its minified name: b hands the pending frame
 * times to their owner.
 */
package J1;

public final class u_2 {
    public static void b(c0.c_2 owner, android.util.LongSparseArray pending) {
        owner.a = pending;
    }
}
