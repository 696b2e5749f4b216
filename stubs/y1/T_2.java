/*
 * Stand-in for media3's TrackSelectionParameters.Builder under its minified name.
 */
package y1;

public class T_2 {
}
