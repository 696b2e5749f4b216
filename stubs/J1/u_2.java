/*
 * Stand-in for media3's frame-timestamp helper under its minified name: b is given the pending
 * frame times for their owner, which nothing reads, so it keeps none.
 */
package J1;

public final class u_2 {
    public static void b(c0.c_2 owner, android.util.LongSparseArray pending) {
    }
}
