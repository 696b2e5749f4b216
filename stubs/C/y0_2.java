/*
 * Stand-in for Compose's TextAnnotatorScope under its minified name: b is the annotated text that
 * each style transform of a C.b1_2 reads and replaces in turn.
 */
package C;

public final class y0_2 {
    /** the text the scope started from */
    public final K0.g_2 a;
    public K0.g_2 b;

    public y0_2(K0.g_2 text) {
        this.a = text;
        this.b = text;
    }
}
