/*
 * Stand-in for Compose's TextLayoutInput under its minified name: a is the text that was laid out.
 */
package K0;

public final class K_2 {
    public final g_2 a;

    public K_2(g_2 text) {
        this.a = text;
    }
}
