/*
 * Stand-in for media3's DeviceInfo under its minified name (the stand-in player never sends one).
 */
package y1;

public final class D_2 {
}
