/*
 * Stand-in for media3's ShuffleOrder (DefaultShuffleOrder) under its minified name: the stand-in
 * player never shuffles, so it only stands for the order handed along with a playlist change.
 */
package O1;

public final class b0_2 {
}
