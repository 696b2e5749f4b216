/*
 * Stand-in for Compose's ScrollAxisRange under its minified name: a reads the scroll value, b the
 * largest value, and c says whether the axis runs in reverse.
 */
package H0;

public final class h_2 {
    public final W3.a_2 a;
    public final W3.a_2 b;
    public final boolean c;

    public h_2(W3.a_2 value, W3.a_2 maxValue, boolean reverseScrolling) {
        this.a = value;
        this.b = maxValue;
        this.c = reverseScrolling;
    }
}
