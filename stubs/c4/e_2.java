/*
 * Stand-in for kotlin.ranges.IntProgression under its minified name: the real IntProgression,
 * with first and last also as the fields i and j that the compiled code reads, and an iterator
 * of the minified type (c4.f_2 and the invented names below it).
 */
package c4;

public class e_2 extends kotlin.ranges.IntProgression {
    /** first */
    public final int i;
    /** last */
    public final int j;

    public e_2(int first, int last, int step) {
        super(first, last, step);
        this.i = getFirst();
        this.j = getLast();
    }

    /** contains (of first..last), handed on to a real IntRange */
    public final boolean a(int value) {
        return new kotlin.ranges.IntRange(i, j).contains(value);
    }

    /** contains, for a nullable value */
    public final boolean a(Integer value) {
        return value != null && a(value.intValue());
    }

    @Override
    public kotlin.collections.IntIterator iterator() {
        return new IntRangeIterator(super.iterator());
    }
}
