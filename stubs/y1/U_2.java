/*
 * Stand-in for media3's TrackSelectionParameters under its minified name, made from its builder.
 */
package y1;

public class U_2 {
    public U_2(T_2 builder) {
    }
}
