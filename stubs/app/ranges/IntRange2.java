/*
 * Stand-in for kotlin.ranges.IntRange under an invented name: a c4.g_2; contains of a nullable
 * value.
 */
package app.ranges;

public class IntRange2 extends c4.g_2 {
    public IntRange2(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean contains(Integer value) {
        return a(value);
    }
}
