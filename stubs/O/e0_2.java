/*
 * Stand-in for the mutable float state (SnapshotMutableFloatStateImpl) under its minified name.
 */
package O;

public class e0_2 extends i0_2<Float> {
    public e0_2(float value) {
        super(value);
    }

    /** getFloatValue */
    public float h() {
        return getValue();
    }

    /** setFloatValue */
    public void i(float value) {
        setValue(value);
    }
}
