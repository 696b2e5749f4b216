/*
 * Stand-in for kotlin.Pair under an invented name: an H3.Pair.
 */
package core;

public class Pair extends H3.Pair {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
