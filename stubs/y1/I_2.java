/*
 * Stand-in for media3's Player.Events under its minified name (the stand-in player never sends one).
 */
package y1;

public final class I_2 {
}
