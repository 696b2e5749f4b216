/*
 * Stand-in for kotlin.Pair under an invented name: an H3.g_2.
 */
package H3;

public class Pair extends g_2 {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
