/*
 * Stand-in for kotlin.Pair under an invented name: an H3.Pair, with first and second.
 */
package app.lang;

public class ValuePair extends H3.Pair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
