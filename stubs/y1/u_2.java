/*
 * Stand-in for media3's MediaItem.LiveConfiguration (from its builder) under its minified name.
 */
package y1;

public final class u_2 {
    public u_2(Object builder) {
    }
}
