/*
 * Stand-in for Painter under its minified name: the stand-in's painters draw one picture (image),
 * which Image (j4.j_2.b) shows.
 */
package m0;

public class b_2 {
    public final h0.g_2 image;

    public b_2(h0.g_2 image) {
        this.image = image;
    }
}
