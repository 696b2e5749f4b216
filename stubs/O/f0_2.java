/*
 * Stand-in for the mutable int state (SnapshotMutableIntStateImpl) under its minified name.
 */
package O;

public class f0_2 extends i0_2<Integer> implements app.runtime.MutableIntState, runtime.MutableIntState,
        app.compose.runtime.MutableIntState, state.MutableIntState, app.state.MutableIntState {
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

    @Override
    public int getIntValue() {
        return h();
    }

    @Override
    public void setIntValue(int value) {
        i(value);
    }
}
