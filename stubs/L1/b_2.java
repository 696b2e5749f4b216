/*
 * Stand-in for androidx.emoji2's font-request config holder under its minified name: i is the
 * context the font provider is looked up with.
 */
package L1;

public class b_2 {
    public final Object i;

    public b_2(Object i) {
        this.i = i;
    }
}
