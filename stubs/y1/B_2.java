/*
 * Stand-in for media3's MediaMetadata under its minified name: B is EMPTY.
 */
package y1;

public final class B_2 {
    public static final B_2 B = new B_2();
}
