/*
 * Stand-in for kotlin.ranges.IntRange under an invented name: a c4.IntRange.
 */
package ranges;

public class IntRange extends c4.IntRange {
    public IntRange(int first, int last) {
        super(first, last);
    }
}
