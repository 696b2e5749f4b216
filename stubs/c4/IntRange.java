/*
 * Stand-in for kotlin.ranges.IntRange under an invented name: the same as c4.g_2.
 */
package c4;

public class IntRange extends g_2 {
    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
