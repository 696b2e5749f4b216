/*
 * Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter under its minified name: d turns
 * a seek time into the target time the search looks for.
 */
package V1;

public interface g_2 {
    long d(long timeUs);
}
