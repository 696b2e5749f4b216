/*
 * Stand-in for Compose's tap gesture detector (TapGestureDetectorKt) under its minified name.
 * Touch input is not run in the stand-in: detectTapGestures returns at once.
 */
package q;

public final class A0_2 {
    /** detectTapGestures(onDoubleTap, onLongPress, onPress, onTap) with defaults in mask */
    public static Object d(Object pointerScope, Object onLongPress, Object onPress, Object onTap, Object continuation,
            int mask) {
        return H3.n_2.a;
    }
}
