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

    @Override
    public kotlin.collections.IntIterator iterator() {
        return new IntRangeIterator(super.iterator());
    }
}
