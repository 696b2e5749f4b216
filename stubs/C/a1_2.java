/*
 * Stand-in for a Compose Shape made from a path under its minified name (the outline a text
 * link's layer is clipped to): a is that path.
 */
package C;

public final class a1_2 {
    public final h0.k_2 a;

    public a1_2(h0.k_2 path) {
        this.a = path;
    }
}
