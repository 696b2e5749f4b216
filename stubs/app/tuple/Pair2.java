/*
 * Stand-in for kotlin.Pair under an invented name: an H3.Pair, with first and second.
 */
package app.tuple;

public class Pair2 extends H3.Pair {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
