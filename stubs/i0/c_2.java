/*
 * Stand-in for Compose's ColorSpace under its minified name: b is its color model (see i0.b_2).
 */
package i0;

public abstract class c_2 {
    public final long b;

    protected c_2(long model) {
        this.b = model;
    }
}
