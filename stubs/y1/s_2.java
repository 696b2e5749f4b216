/*
 * Stand-in for media3's MediaItem.ClippingProperties (from its builder) under its minified name.
 */
package y1;

public final class s_2 {
    public s_2(Object builder) {
    }
}
