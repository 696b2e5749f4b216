/*
 * Stand-in for media3's TrackOutput under its minified name.
 */
package V1;

public interface H_2 {
}
