/*
 * Stand-in for Compose's Animatable under the name the home and backdrop files import: the same
 * Animatable as the minified m.c_2 (which extends it); e() is its value.
 */
package app.animation;

public class Animatable extends androidx.compose.animation.core.Animatable<Object, androidx.compose.animation.core.AnimationVector> {
    public Animatable(Object initial, String label) {
        super(initial, null, null, label);
    }

    /** value */
    public Object e() {
        return getValue();
    }
}
