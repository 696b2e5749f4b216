/*
 * Stand-in for a media3 renderer's frame sink listener under its minified name: i is the renderer
 * (J1.J_2) it reports for.
 */
package A3;

public final class H1_2 {
    public Object i;
}
