/*
 * Stand-in for kotlin.ranges.IntProgressionIterator under its minified name: hands on to the
 * real iterator of a progression; k is hasNext, as the compiled code reads the field.
 */
package c4;

public class f_2 extends I3.A_2 {
    private final kotlin.collections.IntIterator iterator;
    /** hasNext */
    public boolean k;

    public f_2(kotlin.collections.IntIterator iterator) {
        this.iterator = iterator;
        this.k = iterator.hasNext();
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        k = iterator.hasNext();
        changed(k);
        return value;
    }

    @Override
    public boolean hasNext() {
        return k;
    }

    void changed(boolean hasNext) {
    }
}
