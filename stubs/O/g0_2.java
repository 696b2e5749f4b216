/*
 * Stand-in for the mutable long state (SnapshotMutableLongStateImpl) under its minified name; it is
 * the real runtime's MutableLongState too, as the Kotlin code that takes it names it.
 */
package O;

public class g0_2 extends i0_2<Long> implements androidx.compose.runtime.MutableLongState {
    public g0_2(long value) {
        super(value);
    }

    /** getLongValue */
    public long h() {
        return getValue();
    }

    /** setLongValue */
    public void i(long value) {
        setValue(Long.valueOf(value));
    }

    @Override
    public long getLongValue() {
        return h();
    }

    @Override
    public void setLongValue(long value) {
        i(value);
    }
}
