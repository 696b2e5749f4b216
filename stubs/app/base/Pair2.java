/*
 * Stand-in for kotlin.Pair under an invented name: an H3.Pair.
 */
package app.base;

public class Pair2 extends H3.Pair {
    public Pair2(Object first, Object second) {
        super(first, second);
    }
}
