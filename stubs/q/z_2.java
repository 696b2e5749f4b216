/*
 * Stand-in for Compose's drag gesture detector (DragGestureDetectorKt) under its minified name: a
 * is the drag slop of a mouse pointer in dp; c is detectDragGestures, which returns at once (not
 * run); d is detectDragGesturesAfterLongPress, which hands its callbacks to the pointer node
 * (t0.E_2), whose View's touches drive them.
 */
package q;

public final class z_2 {
    public static final float a = 0.125F;

    /** detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag) */
    public static Object c(Object pointerScope, Object onDragStart, Object onDragEnd, Object onDragCancel, Object onDrag,
            Object continuation) {
        return H3.n_2.a;
    }

    /** detectDragGesturesAfterLongPress(onDragStart, onDragEnd, onDragCancel, onDrag) */
    public static Object d(Object pointerScope, Object onDragStart, Object onDragEnd, Object onDragCancel, Object onDrag,
            Object continuation) {
        if (pointerScope instanceof t0.E_2) {
            ((t0.E_2) pointerScope).afterLongPress(onDragStart, onDragEnd, onDragCancel, onDrag);
        }
        return H3.n_2.a;
    }
}
