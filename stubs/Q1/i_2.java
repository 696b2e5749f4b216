/*
 * Stand-in for media3's DefaultTrackSelector.Parameters.Builder under its minified name, started
 * from existing parameters (or none).
 */
package Q1;

public final class i_2 extends y1.T_2 {
    public i_2(j_2 from) {
    }
}
