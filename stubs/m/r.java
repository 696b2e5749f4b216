/*
 * Stand-in for Compose's Easing under its minified name. Animations jump to their targets in the
 * stand-in, so easings are carried but not evaluated.
 */
package m;

public interface r extends androidx.compose.animation.core.Easing {
    /** The curve's value at a fraction of the time; animations jump to their end in the stand-in. */
    @Override
    default float transform(float fraction) {
        return fraction;
    }
}
