/*
 * Stand-in for Compose's LayoutCoordinates (a layout node's coordinates) under its minified name.
 * The stand-in has no layout engine of its own, so it carries no positions.
 */
package z0;

public interface f0_2 {
    /** tail: the node at the end of the chain (a detached one here, as nothing is laid out) */
    default modifier.ModifierNode M0() {
        return new modifier.ModifierNode();
    }

    /** localBoundingBoxOf(child, clipBounds): the child's View bounds in its parent */
    default g0.c_2 n(x0.v_2 child, boolean clipBounds) {
        android.view.View view = child.view;
        return new g0.c_2(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
