/*
 * Stand-in for media3's MediaItem.RequestMetadata under its minified name: a is EMPTY.
 */
package y1;

public final class w_2 {
    public static final w_2 a = new w_2();
}
