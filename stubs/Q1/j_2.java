/*
 * Stand-in for media3's DefaultTrackSelector.Parameters under its minified name.
 */
package Q1;

public final class j_2 extends y1.U_2 {
    public j_2(i_2 builder) {
        super(builder);
    }
}
