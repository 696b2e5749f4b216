/*
 * Stand-in for the mutable int state (SnapshotMutableIntStateImpl) under its minified name.
 */
package O;

public class f0_2 extends i0_2<Integer> {
    public f0_2(int value) {
        super(value);
    }

    /** getIntValue */
    public int h() {
        return getValue();
    }

    /** setIntValue */
    public void i(int value) {
        setValue(value);
    }
}
