/*
 * Stand-in for the supplier that ExoPlayer.Builder.setLoadControl stores, under its minified name.
 */
package H1;

public final class p_2 {
    public final Object value;
    public final int kind;

    public p_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
