/*
 * List iterator over a persistent list's contents, either stepping through an array or repeating
 * one stored value, with the cursor and bounds kept in the superclass.
 */
package app.collect;

import java.util.NoSuchElementException;

// Mode 0 walks an array; mode 1 yields a single element.
public final class PersistentListIterator extends AbstractListIterator {

    public final int mode;
    public final Object source;

    /**
     * Passes size 1, so the cursor moves only between 0 and 1 and each next or previous yields
     * source once.
     */
    public PersistentListIterator(Object source, int index) {
        super(index, 1);
        this.source = source;
        this.mode = 1;
    }

    /**
     * i is the starting cursor and i2 the size; SmallPersistentList passes its whole array length.
     */
    public PersistentListIterator(Object[] objArr, int i, int i2) {
        super(i, i2);
        this.source = objArr;
        this.mode = 0;
    }

    public final Object next() {
        Object[] objArr;
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    objArr = (Object[]) this.source;
                    int i = this.i;
                    this.i = i + 1;
                    return objArr[i];
                }
                throw new NoSuchElementException();
            default:
                if (hasNext()) {
                    this.i++;
                    return this.source;
                }
                throw new NoSuchElementException();
        }
    }

    /**
     * Decrements before reading, so previous returns the element just left of the cursor, the same
     * one a preceding next returned.
     */
    public final Object previous() {
        Object[] objArr;
        switch (this.mode) {
            case 0:
                if (hasPrevious()) {
                    objArr = (Object[]) this.source;
                    int i = this.i - 1;
                    this.i = i;
                    return objArr[i];
                }
                throw new NoSuchElementException();
            default:
                if (hasPrevious()) {
                    this.i--;
                    return this.source;
                }
                throw new NoSuchElementException();
        }
    }
}
