/*
 * Stand-in for Compose's tween(durationMillis, delayMillis, easing) under the invented name the
 * home popup uses, with defaults in mask (see m.d_2.n).
 */
package app.motion;

public final class AnimatableFactory {
    private AnimatableFactory() {
    }

    public static m.k0_2 tween(int durationMillis, int mask, Object easing) {
        return m.d_2.n(durationMillis, mask, easing);
    }
}
