/*
 * Stand-in for Compose's BrushStyle (a text foreground painted with a brush) under its minified
 * name: a is the brush, b its alpha (NaN when unset).
 */
package V0;

public final class b_2 implements o_2 {
    public final Object a;
    public final float b;

    public b_2(Object brush, float alpha) {
        this.a = brush;
        this.b = alpha;
    }
}
