/*
 * Stand-in for kotlin.ranges.IntRange under its minified name: first..last (step 1); a(value) is
 * contains, handed on to a real IntRange. The one-argument form is the compiled code's 1..last.
 */
package c4;

import kotlin.ranges.IntRange;

public class g_2 extends e_2 {
    private final IntRange range;

    public g_2(int first, int last, int step) {
        super(first, last, step);
        this.range = new IntRange(first, last);
    }

    public g_2(int last) {
        this(1, last, 1);
    }

    /** contains */
    public final boolean a(int value) {
        return range.contains(value);
    }

    /** contains, for a nullable value */
    public final boolean a(Integer value) {
        return value != null && range.contains(value.intValue());
    }
}
