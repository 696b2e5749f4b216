/*
 * Stand-in for Compose's drag gesture detector (DragGestureDetectorKt) under its minified name: a
 * is the drag slop of a mouse pointer in dp; c is detectDragGestures, which returns at once as no
 * touch input is run in the stand-in.
 */
package q;

public final class z_2 {
    public static final float a = 0.125F;

    /** detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag) */
    public static Object c(Object pointerScope, Object onDragStart, Object onDragEnd, Object onDragCancel, Object onDrag,
            Object continuation) {
        return H3.n_2.a;
    }
}
