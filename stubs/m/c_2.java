/*
 * Stand-in for Compose's Animatable under its minified name: the same class as the real-named
 * androidx.compose.animation.core.Animatable stand-in (it extends it), so animating jumps
 * straight to the target. app.animation.Animatable is the same under the name the home files use.
 */
package m;

public class c_2 extends app.animation.Animatable {
    public c_2(Object initial, Object converter, Object threshold, int mask) {
        super(initial, "Animatable");
    }

    public c_2(Object initial, Object converter, String label) {
        super(initial, label);
    }

    /** value */
    public Object e() {
        return getValue();
    }

    /** snapTo / animateTo: jumps to target */
    public void jump(Object target) {
        jumpTo(target);
    }
}
