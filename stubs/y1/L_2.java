/*
 * Stand-in for media3's Player interface under its minified name (H1.t_2, the ExoPlayer, extends
 * it).
 */
package y1;

public interface L_2 {
}
