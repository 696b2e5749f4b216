/*
 * Stand-in for EnterTransition under its minified name (content appears at once in the stand-in).
 */
package l;

public class N_2 {
    /** plus */
    public N_2 a(N_2 other) {
        return this;
    }
}
