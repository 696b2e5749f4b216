/*
 * Stand-in for InfiniteTransition under its minified name.
 */
package m;

public class E_2 {
    /** isRunning (under the name StateActionCallback reads) */
    public final O.i0_2<Boolean> cornerRef = new O.i0_2<>(Boolean.FALSE);

    public E_2(String label) {
    }
}
