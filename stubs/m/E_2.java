/*
 * Stand-in for InfiniteTransition under its minified name.
 */
package m;

public class E_2 {
    public final String label;
    public long c;

    public E_2(String label) {
        this.label = label;
    }
}
