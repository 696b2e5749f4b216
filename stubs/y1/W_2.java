/*
 * Stand-in for media3's Tracks under its minified name (the stand-in player never sends one).
 */
package y1;

public final class W_2 {
}
