/*
 * Stand-in for Compose's Animatable under its minified name: the value is a snapshot state, and
 * animating jumps straight to the target.
 */
package m;

public class c_2 {
    private final O.a0_2 value;
    public Object targetValue;

    public c_2(Object initial, Object converter, Object threshold, int mask) {
        this.value = O.b_2.x(initial);
        this.targetValue = initial;
    }

    public c_2(Object initial, Object converter, String label) {
        this(initial, converter, null, 0);
    }

    /** value */
    public Object e() {
        return value.getValue();
    }

    /** clamp to bounds: none in the stand-in */
    public Object d(Object v) {
        return v;
    }

    /** snapTo / animateTo: jumps to target */
    public void jump(Object target) {
        targetValue = target;
        value.setValue(target);
    }

    /** targetValue */
    public Object f() {
        return targetValue;
    }

    /** isRunning */
    public boolean g() {
        return false;
    }
}
