/*
 * Stand-in for media3's frame-release owner under its minified name: a holds the pending frame
 * times.
 */
package c0;

public class c_2 {
    public android.util.LongSparseArray a;
}
