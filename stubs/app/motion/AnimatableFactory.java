/*
 * Stand-in for Compose's tween(durationMillis, delayMillis, easing) under the invented name the
 * home popup uses, with defaults in mask (see m.d_2.n); floatConverter is Float.VectorConverter
 * (a marker, as m.d_2.o is for Offset: the stand-in's animations jump to their targets).
 */
package app.motion;

public final class AnimatableFactory {
    /** Float.VectorConverter */
    public static final Object floatConverter = new Object();

    public static m.k0_2 tween(int durationMillis, int mask, Object easing) {
        return m.d_2.n(durationMillis, mask, easing);
    }
}
