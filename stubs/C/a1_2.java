/*
 * Stand-in for a Compose Shape made from a path under its minified name (the outline a text
 * link's layer is clipped to), built from that path.
 */
package C;

public final class a1_2 {
    public a1_2(h0.k_2 path) {
    }
}
