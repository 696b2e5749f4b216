/*
 * Stand-in for kotlin.collections.AbstractList under its minified name: the real abstract list,
 * with a() as size.
 */
package I3;

public abstract class f_2<E> extends kotlin.collections.AbstractList<E> {
    public f_2(int unused) {
    }

    /** size */
    public abstract int a();

    @Override
    public int getSize() {
        return a();
    }
}
