/*
 * Stand-in for the mutable long state (SnapshotMutableLongStateImpl) under its minified name.
 */
package O;

public class g0_2 extends i0_2<Long> {
    public g0_2(long value) {
        super(value);
    }

    /** getLongValue */
    public long h() {
        return getValue();
    }

    /** setLongValue */
    public void i(long value) {
        setValue(value);
    }
}
