/*
 * Stand-in for Compose's Canvas interface under its minified name.
 */
package h0;

public interface r {
    /** drawLine(start, end, paint) */
    void n(long start, long end, i_2 paint);
}
