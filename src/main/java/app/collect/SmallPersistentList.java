/*
 * Immutable list stored in one array of at most 32 elements; every change builds a new array and a
 * new list, leaving the old one intact. When an insert or append would pass 32 elements, the
 * result becomes a PersistentVectorTail holding a full array plus a second 32-slot array. removeAt
 * and filter return the shared EMPTY instance when nothing remains.
 */
package app.collect;

import I3.n_2;
import app.brightness.AppUtils;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class SmallPersistentList extends PersistentList {

    public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);
    public final Object[] elements;

    public SmallPersistentList(Object[] objArr) {
        this.elements = objArr;
    }

    public final int a() {
        return this.elements.length;
    }

    @Override
    public final PersistentList insert(int i, Object obj) {
        Object[] objArr = this.elements;
        // i may equal the size, meaning an insert at the end, which is handed to append.
        AppUtils.checkPositionIndex(i, objArr.length);
        if (i == objArr.length) {
            return append(obj);
        }
        // Under 32 elements the result is an array one longer with obj at i, so it still fits a
        // small list.
        if (objArr.length < 32) {
            Object[] objArr2 = new Object[objArr.length + 1];
            n_2.A0(0, i, 6, objArr, objArr2);
            n_2.w0(i + 1, i, objArr.length, objArr, objArr2);
            objArr2[i] = obj;
            return new SmallPersistentList(objArr2);
        }
        // At 32 elements the array stays full: obj lands at i, and the original last element
        // objArr[31] starts the new 32-slot tail, giving size 33.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        n_2.w0(i + 1, i, objArr.length - 1, objArr, copyOf);
        copyOf[i] = obj;
        Object obj2 = objArr[31];
        Object[] objArr3 = new Object[32];
        objArr3[0] = obj2;
        return new PersistentVectorTail(copyOf, objArr3, objArr.length + 1, 0);
    }

    @Override
    public final PersistentList append(Object obj) {
        Object[] objArr = this.elements;
        if (objArr.length < 32) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length + 1);
            copyOf[objArr.length] = obj;
            return new SmallPersistentList(copyOf);
        }
        // A full list of 32 becomes a vector whose first array is this list's own array and whose
        // tail holds obj alone, for size 33.
        Object[] objArr2 = new Object[32];
        objArr2[0] = obj;
        return new PersistentVectorTail(objArr, objArr2, objArr.length + 1, 0);
    }

    @Override
    public final PersistentList appendAll(Collection collection) {
        Object[] objArr = this.elements;
        // Stays small only if the total fits: 30 elements plus 2 gives 32 and is filled in place
        // below, while 30 plus 3 goes through the builder.
        if (objArr.length + collection.size() <= 32) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length + collection.size());
            int length = objArr.length;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                copyOf[length] = it.next();
                length++;
            }
            return new SmallPersistentList(copyOf);
        }
        PersistentListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final PersistentListBuilder builder() {
        return new PersistentListBuilder(this, null, this.elements, 0);
    }

    // Drops every element the predicate accepts; the array is copied only once the first element is dropped.
    @Override
    public final PersistentList filter(ContainsPredicate containsPredicate) {
        // length ends as the count of kept elements; for [a, b, c] with only b accepted, the copy
        // starts at i = 1 with length 1, c is written to slot 1, and the result holds a and c.
        Object[] objArr = this.elements;
        int length = objArr.length;
        Object[] result = objArr;
        boolean copied = false;
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if ((Boolean) containsPredicate.invoke(obj)) {
                if (!copied) {
                    result = Arrays.copyOf(objArr, objArr.length);
                    copied = true;
                    length = i;
                }
            } else if (copied) {
                result[length] = obj;
                length++;
            }
        }
        // No copy was made, so nothing was dropped and the same instance is returned.
        if (length == objArr.length) {
            return this;
        }
        if (length == 0) {
            return EMPTY;
        }
        return new SmallPersistentList(n_2.C0(result, 0, length));
    }

    public final Object get(int i) {
        AppUtils.checkElementIndex(i, a());
        return this.elements[i];
    }

    @Override
    public final PersistentList removeAt(int i) {
        Object[] objArr = this.elements;
        AppUtils.checkElementIndex(i, objArr.length);
        // Removing the only element returns the shared EMPTY list instead of building a
        // zero-length array.
        if (objArr.length == 1) {
            return EMPTY;
        }
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length - 1);
        n_2.w0(i, i + 1, objArr.length, objArr, copyOf);
        return new SmallPersistentList(copyOf);
    }

    @Override
    public final PersistentList setAt(int i, Object obj) {
        Object[] objArr = this.elements;
        AppUtils.checkElementIndex(i, objArr.length);
        // Writes into a copy, so the receiver and any iterator over its array keep the old value.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        copyOf[i] = obj;
        return new SmallPersistentList(copyOf);
    }

    public final int indexOf(Object obj) {
        return n_2.J0(this.elements, obj);
    }

    /**
     * Scans from the end, matching null by identity and other values with equals; an empty list
     * returns -1.
     */
    public final int lastIndexOf(Object obj) {
        Object[] objArr = this.elements;
        if (obj == null) {
            int length = objArr.length - 1;
            if (length >= 0) {
                while (true) {
                    int i = length - 1;
                    if (objArr[length] == null) {
                        return length;
                    }
                    if (i < 0) {
                        break;
                    }
                    length = i;
                }
            }
        } else {
            int length2 = objArr.length - 1;
            if (length2 >= 0) {
                while (true) {
                    int i2 = length2 - 1;
                    if (obj.equals(objArr[length2])) {
                        return length2;
                    }
                    if (i2 < 0) {
                        break;
                    }
                    length2 = i2;
                }
            }
        }
        return -1;
    }

    /**
     * i may range from 0 to the size inclusive; the iterator reads this list's own array directly,
     * which no method here writes after construction.
     */
    public final ListIterator listIterator(int i) {
        Object[] objArr = this.elements;
        AppUtils.checkPositionIndex(i, objArr.length);
        return new PersistentListIterator(objArr, i, objArr.length);
    }
}
