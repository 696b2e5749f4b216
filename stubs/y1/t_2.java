/*
 * Stand-in for media3's MediaItem.LiveConfiguration.Builder under its minified name.
 */
package y1;

public final class t_2 {
}
