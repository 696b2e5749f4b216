/*
 * Stand-in for the supplier that ExoPlayer.Builder.setLoadControl stores, under its minified name.
 */
package H1;

public final class p_2 {
    public p_2(Object value, int kind) {
    }
}
